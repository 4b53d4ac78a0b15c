package com.braredor.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * common 布局里使用的内容/空布局切换，实现见 readlib
 */
open class SwitchContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.torteto.readlib.view.SwitchContentLayout(context, attrs, defStyleAttr)
