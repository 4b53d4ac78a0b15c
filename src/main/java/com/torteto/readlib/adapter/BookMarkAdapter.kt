package com.torteto.readlib.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torteto.readlib.R
import com.torteto.readlib.model.BookSignTable

class BookMarkAdapter(context: Context, data: MutableList<BookSignTable>) :
    BaseQuickAdapter<BookSignTable, BaseViewHolder>(R.layout.item_mark_title, data) {
    var context: Context = context
    override fun convert(holder: BaseViewHolder, item: BookSignTable) {
        val textMarkTitle = holder.getView<TextView>(R.id.tv_title)
        val textMarkTip = holder.getView<TextView>(R.id.tv_tips)
        textMarkTitle.text = item.chapterName
        textMarkTip.text = item.labelSignContent
        holder.itemView.setOnClickListener {
            // With no listener set, a click does nothing except refresh the list.
            // The item passed is the one bound to this holder, since each bind replaces the
            // click listener.
            mOnItemClickListener?.itemClickListener(holder.adapterPosition, item)
            this.notifyDataSetChanged()
        }
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun itemClickListener(position: Int, item: BookSignTable)
    }

}
