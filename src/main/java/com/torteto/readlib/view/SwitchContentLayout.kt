/*
 * Shows either the content children or one empty view, never both, by toggling visibility on every
 * child. The empty view is inflated once and kept, so later calls only switch visibility.
 */
package com.torteto.readlib.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torteto.readlib.R

/**
 * 内容/空布局切换：子 View 为内容，空布局在第一次 showEmpty 时从 cl_emptyLayoutId 加载
 */
open class SwitchContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val emptyLayoutId: Int
    private var emptyView: View? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchContentLayout, defStyleAttr, 0)
        // Falls back to file_empty when the attribute is absent.
        emptyLayoutId = a.getResourceId(R.styleable.SwitchContentLayout_cl_emptyLayoutId, R.layout.file_empty)
        a.recycle()
    }

    fun showContent() {
        switchTo(false)
    }

    fun showEmpty() {
        if (emptyView == null) {
            // Index 0, so findViewById on this layout meets the empty view's ids before the content's.
            val view = LayoutInflater.from(context).inflate(emptyLayoutId, this, false)
            addView(view, 0)
            emptyView = view
        }
        switchTo(true)
    }

    private fun switchTo(empty: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A child is visible when "is the empty view" matches the requested mode. Before the
            // first showEmpty, every child counts as content.
            child.visibility = if ((child === emptyView) == empty) View.VISIBLE else View.GONE
        }
    }
}
