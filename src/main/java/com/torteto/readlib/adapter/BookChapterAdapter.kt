/*
 * Shows chapter titles in a list and colors the row whose adapter position equals mChapterIndex
 * differently from the rest. A click stores that row's position in mChapterIndex before telling
 * the listener, so a listener reading mChapterIndex sees the new value. The whole list is then
 * redrawn so the highlight moves.
 */
package com.torteto.readlib.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torteto.readlib.R
import com.torteto.readlib.model.ChapterBean

/**
 * 章节列表适配器
 */
class BookChapterAdapter(context: Context, data: MutableList<ChapterBean>, var mChapterIndex: Int) :
    BaseQuickAdapter<ChapterBean, BaseViewHolder>(R.layout.item_chapter_title, data) {

    var context: Context = context

    override fun convert(holder: BaseViewHolder, item: ChapterBean) {
        val textView = holder.getView<TextView>(R.id.tv_title)
        textView.text = item.name
        // The match is by position, not by chapter data, so a value outside 0 until the item
        // count, such as -1, highlights no row.
        if (mChapterIndex == holder.adapterPosition) {
            textView.setTextColor(context.getColor(R.color.color_dialog_text_bg))
        } else {
            textView.setTextColor(context.getColor(R.color.color_book_title))
        }
        holder.itemView.setOnClickListener {
            mChapterIndex = holder.adapterPosition
            mOnItemClickListener?.itemClickListener(holder.adapterPosition)
            // A full refresh is needed because the row that was highlighted before must be rebound
            // to get its normal color back.
            this.notifyDataSetChanged()
        }
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun itemClickListener(position: Int)
    }
}
