/*
 * Binds Book entries to item_hot_books rows, the same layout BookShelfAdapter uses. Each row shows
 * the cover, the name and a whitespace-free description of up to three lines. Clicks follow
 * BookListAdapter's path. The click is dropped if UiUtil.isFastClick is true. Otherwise the book
 * goes to DataUtils.saveBookInfoToDB, then NovelReadActivity opens with the returned object's
 * convert2BookBean result, fatherNode and the BookRepositoryImpl instance.
 */
package com.braredor.reader.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braredor.common.db.model.BookRepositoryImpl
import com.braredor.common.http.bean.Book
import com.braredor.common.view.RoundCornerImageView
import com.braredor.reader.R
import com.braredor.reader.activity.NovelReadActivity
import com.braredor.reader.utils.DataUtils
import com.braredor.reader.utils.UiUtil

class BookTypeAdapter(
    var context: Context, data: List<Book>,
    var fatherNode: String
) : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_hot_books, data) {

    override fun convert(holder: BaseViewHolder, item: Book) {
        var mImage = holder.getView<RoundCornerImageView>(R.id.iv_img)
        var mTitle = holder.getView<TextView>(R.id.tv_title)
        var mTips = holder.getView<TextView>(R.id.tv_tips)

        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context).asDrawable()
            .load(item.cover).apply(requestOptions).error(com.braredor.common.R.mipmap.ic_img_empty).into(mImage)
        mImage.setRadius(12)
        mTitle.text = item.name
        // The explicit non-null String type means a null description fails on this line instead of
        // reaching replace.
        val description: String = item.description
        // Drops all \r, \n and spaces; for example "Vol 1\n" becomes "Vol1".
        mTips.text = description.replace("\r", "").replace("\n", "").replace(" ", "")
        mTips.maxLines = 3
        mTips.ellipsize = TextUtils.TruncateAt.END

        holder.itemView.setOnClickListener {
            if (UiUtil.isFastClick()) {
                return@setOnClickListener
            }
            // The reader opens from the object this call returns, not from item itself.
            val bookModel = DataUtils.saveBookInfoToDB(item)
            NovelReadActivity.start(
                context as AppCompatActivity,
                bookModel.convert2BookBean(),
                fatherNode,
                BookRepositoryImpl.getInstance()
            )
        }
    }
}
