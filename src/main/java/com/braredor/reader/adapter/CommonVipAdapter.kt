/*
 * Fills item_common_list rows from CommBean entries, with the icon from drawableId, the title from
 * text and the second line from tips. No click handler is set here, so any tap handling belongs to
 * the caller.
 */
package com.braredor.reader.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braredor.reader.R
import com.torteto.readlib.model.CommBean

/**
 * @Description 会员开通项
 */
class CommonVipAdapter(
    var context: Context, data: List<CommBean>
) : BaseQuickAdapter<CommBean, BaseViewHolder>(R.layout.item_common_list, data) {
    override fun convert(holder: BaseViewHolder, item: CommBean) {
        var mImage = holder.getView<ImageView>(R.id.iv_img)
        var mTitle = holder.getView<TextView>(R.id.tv_title)
        var mTips = holder.getView<TextView>(R.id.tv_tips)

        mImage.setImageResource(item.drawableId)
        mTitle.text = item.text
        mTips.text = item.tips
    }
}
