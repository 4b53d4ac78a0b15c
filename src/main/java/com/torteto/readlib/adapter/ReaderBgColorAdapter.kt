/*
 * Shows background swatches and marks the one at position mPosition with a visible check image,
 * hiding it on all other rows. setPageStyleChecked sets that position from a PageStyle ordinal, so
 * the list must be in the same order as the enum's constants. A click stores the clicked position,
 * passes it to the listener and redraws every row so the check mark moves.
 */
package com.torteto.readlib.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torteto.readlib.R
import com.torteto.readlib.model.CommBean
import com.torteto.readlib.page.PageStyle

class ReaderBgColorAdapter(data: MutableList<CommBean>) :
    BaseQuickAdapter<CommBean, BaseViewHolder>(R.layout.item_bg_color, data) {
    /**
     * Starts at 0, so the first swatch is shown as checked until another position is set.
     */
    var mPosition = 0

    override fun convert(holder: BaseViewHolder, item: CommBean) {
        val image: ImageView = holder.getView(R.id.iv_image)
        val checked: ImageView = holder.getView(R.id.iv_checked)
        image.setImageResource(item.drawableId)

        if (mPosition == holder.adapterPosition) {
            checked.visibility = View.VISIBLE
        } else {
            checked.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            mPosition = holder.adapterPosition
            // The value passed is the adapter position, which is the same index mPosition stores.
            mOnItemClickListener?.itemClickListener(holder.adapterPosition)
            this.notifyDataSetChanged()
        }
    }


    public fun setPageStyleChecked(pageStyle: PageStyle) {
        // For example, the enum's third constant (ordinal 2) checks the third swatch. This does
        // not refresh the list itself, so rows that are already bound keep their old mark until
        // they are redrawn.
        mPosition = pageStyle.ordinal
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun itemClickListener(colorId: Int)
    }
}
