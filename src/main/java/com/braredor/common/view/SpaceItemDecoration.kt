/*
 * Gives staggered-grid items equal gaps by splitting each column's share of the outer and inner
 * gutters, with the dp space converted to px and rounded.
 */
package com.braredor.common.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 瀑布流等间距：列与列之间、左右两边和每项下方都留 space(dp)；整行的项（头部）不留
 */
class SpaceItemDecoration(context: Context, space: Int) : RecyclerView.ItemDecoration() {
    private val space = (space * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val manager = parent.layoutManager as? StaggeredGridLayoutManager ?: return
        if (params.isFullSpan) return
        val spanCount = manager.spanCount
        val spanIndex = params.spanIndex
        // With 2 spans and space 20, span 0 gets left 20 and right 10, and span 1 gets left 10 and
        // right 20, so every gap is 20.
        outRect.left = space - spanIndex * space / spanCount
        outRect.right = (spanIndex + 1) * space / spanCount
        outRect.bottom = space
    }
}
