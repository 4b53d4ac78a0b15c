/*
 * Changes only measurement; playback behaviour is inherited unchanged from VideoView.
 */
package com.braredor.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * 铺满父布局的 VideoView（不按视频比例缩放）
 */
class FullVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize with minimum 0 takes the spec's size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
    }
}
