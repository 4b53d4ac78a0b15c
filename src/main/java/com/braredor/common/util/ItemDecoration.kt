/*
 * Works out each item's offsets in across and along terms from its position, span index and list
 * direction, then maps them onto the Rect, so one path serves both directions. The border flags
 * are read on each layout pass, so a change shows on the next layout.
 */
package com.braredor.common.util

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for linear and grid lists: horizontalDp between columns, verticalDp between rows,
 * and the same at the outer edges when their border is switched on. orientation
 * (RecyclerView.HORIZONTAL / VERTICAL) is used only when the layout manager does not give one.
 */
class ItemDecoration(
    context: Context, private val orientation: Int, horizontalDp: Float, verticalDp: Float
) : RecyclerView.ItemDecoration() {

    /**
     * Gaps are turned into px once at construction, with fractions dropped.
     */
    private val horizontal = dp2px(context, horizontalDp)
    private val vertical = dp2px(context, verticalDp)
    private var drawBorderLeftAndRight = false
    private var drawBorderTopAndBottom = false

    fun setDrawBorderLeftAndRight(draw: Boolean) {
        drawBorderLeftAndRight = draw
    }

    fun setDrawBorderTopAndBottom(draw: Boolean) {
        drawBorderTopAndBottom = draw
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets from here.
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager
        // Any manager other than GridLayoutManager counts as a single column with span index 0.
        val spanCount = (manager as? GridLayoutManager)?.spanCount ?: 1
        val span = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: 0
        // GridLayoutManager is a LinearLayoutManager, so both report their own orientation, and
        // only other managers use the constructor value.
        val isVertical =
            ((manager as? LinearLayoutManager)?.orientation ?: orientation) == RecyclerView.VERTICAL
        // Across the scroll direction the items of a line share the gaps; along it, with the
        // border every line keeps a gap after it and the first one before it too, without the
        // border every line but the first keeps a gap before it.
        val across = if (isVertical) horizontal else vertical
        val along = if (isVertical) vertical else horizontal
        val acrossBorder = if (isVertical) drawBorderLeftAndRight else drawBorderTopAndBottom
        val alongBorder = if (isVertical) drawBorderTopAndBottom else drawBorderLeftAndRight
        val start: Int
        val end: Int
        if (acrossBorder) {
            // Neighbours share the same product-then-divide term, so one item's end plus the next
            // one's start is always a full gap: 3 columns and a 10px gap give start,end pairs
            // (10,3), (7,6), (4,10).
            start = across - span * across / spanCount
            end = (span + 1) * across / spanCount
        } else {
            // Without the border the outer edges get 0: 3 columns and 30px give (0,20), (10,10),
            // (20,0).
            start = span * across / spanCount
            end = across - (span + 1) * across / spanCount
        }
        // The first spanCount positions count as the first line.
        val firstLine = position < spanCount
        val before = if (alongBorder == firstLine) along else 0
        val after = if (alongBorder) along else 0
        if (isVertical) {
            outRect.set(start, before, end, after)
        } else {
            // In a horizontal list, before and after become left and right, and the across offsets
            // become top and bottom.
            outRect.set(before, start, after, end)
        }
    }

    private fun dp2px(context: Context, dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
    ).toInt()
}
