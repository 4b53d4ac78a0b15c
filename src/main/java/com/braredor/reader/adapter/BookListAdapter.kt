/*
 * Binds Book entries to item_books_list rows for a RecyclerView. Each row shows the cover loaded
 * by Glide with rounded corners, the name, and a description stripped of whitespace and capped at
 * two lines. A tap is dropped when UiUtil.isFastClick reports true. Otherwise it passes the book
 * to DataUtils.saveBookInfoToDB and opens NovelReadActivity with the returned object's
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

/**
 * @Description 书城分类项
 */
class BookListAdapter(
    var context: Context, data: List<Book>,
    var fatherNode: String
) : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_books_list, data) {
    /**
     * Runs for every bound row, including recycled ones, so each view property is set again here
     * rather than kept from the previous item.
     */
    override fun convert(holder: BaseViewHolder, item: Book) {
        var mImage = holder.getView<RoundCornerImageView>(R.id.iv_img)
        var mTitle = holder.getView<TextView>(R.id.tv_title)
        var mTips = holder.getView<TextView>(R.id.tv_tips)

        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context).asDrawable()
            .load(item.cover).apply(requestOptions).error(com.braredor.common.R.mipmap.ic_img_empty)
            .into(mImage)
        mImage.setRadius(12)
        mTitle.text = item.name
        val description: String = item.description
        // Removes every carriage return, newline and space, so "a b\nc" shows as "abc".
        mTips.text = description.replace("\r", "").replace("\n", "").replace(" ", "")
        mTips.maxLines = 2
        mTips.ellipsize = TextUtils.TruncateAt.END

        holder.itemView.setOnClickListener {
            if (UiUtil.isFastClick()) {
                return@setOnClickListener
            }
            val info = DataUtils.saveBookInfoToDB(item)
            // The cast throws ClassCastException unless context is an AppCompatActivity.
            NovelReadActivity.start(
                context as AppCompatActivity,
                info.convert2BookBean(),
                fatherNode,
                BookRepositoryImpl.getInstance()
            )
        }
    }
}
