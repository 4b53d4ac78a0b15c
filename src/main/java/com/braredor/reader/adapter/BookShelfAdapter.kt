/*
 * Binds BookModel entries to item_hot_books rows. Each row shows the cover from coverUrl through
 * Glide with corner radius 12, the name, and desc stripped of whitespace and cut to three lines. A
 * tap is dropped when UiUtil.isFastClick reports true. Otherwise it opens NovelReadActivity with
 * item.convert2BookBean(), fatherNode and the BookRepositoryImpl instance, skipping the
 * DataUtils.saveBookInfoToDB step that the Book-based adapters take.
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
import com.braredor.common.db.model.BookModel
import com.braredor.common.db.model.BookRepositoryImpl
import com.braredor.common.view.RoundCornerImageView
import com.braredor.reader.R
import com.braredor.reader.activity.NovelReadActivity
import com.braredor.reader.utils.UiUtil

class BookShelfAdapter(
    var context: Context, data: List<BookModel>,
    var fatherNode: String
) : BaseQuickAdapter<BookModel, BaseViewHolder>(R.layout.item_hot_books, data) {

    override fun convert(holder: BaseViewHolder, item: BookModel) {
        var mImage = holder.getView<RoundCornerImageView>(R.id.iv_img)
        var mTitle = holder.getView<TextView>(R.id.tv_title)
        var mTips = holder.getView<TextView>(R.id.tv_tips)

        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context).asDrawable()
            .load(item.coverUrl).apply(requestOptions).error(com.braredor.common.R.mipmap.ic_img_empty).into(mImage)
        mImage.setRadius(12)
        mTitle.text = item.name
        // Strips every carriage return, newline and space, so a desc of "two\r\nlines" becomes
        // "twolines".
        mTips.text = item.desc.replace("\r", "").replace("\n", "").replace(" ", "")
        // Allows three lines here against two in BookListAdapter; text past the third line ends in
        // an ellipsis.
        mTips.maxLines = 3
        mTips.ellipsize = TextUtils.TruncateAt.END

        holder.itemView.setOnClickListener {
            if (UiUtil.isFastClick()) {
                return@setOnClickListener
            }
            // Requires context to be an AppCompatActivity, or the cast throws.
            NovelReadActivity.start(
                context as AppCompatActivity,
                item.convert2BookBean(),
                fatherNode,
                BookRepositoryImpl.getInstance()
            )
        }
    }
}
