/*
 * Draws one dot per real page of an attached ViewPager, and gives the current page's dot the
 * selected colour. attachToViewPager moves the page listener from any earlier pager to the new one
 * and requests layout, because the measured width depends on the page count. After that, each page
 * selection only invalidates, and onDraw reads the current item again. Colours, radius and spacing
 * come from the Indicator styleable, with defaults scaled by display density.
 */
package com.braredor.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.braredor.common.R
import com.tmall.ultraviewpager.UltraViewPagerAdapter

/**
 * ViewPager 圆点指示器：每页一个点，当前页用选中颜色
 */
class UIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val normalColor: Int
    private val selectedColor: Int
    private val radius: Float
    private val spacing: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var viewPager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            invalidate()
        }
    }

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.Indicator, defStyleAttr, 0)
        normalColor = a.getColor(R.styleable.Indicator_normal_color, 0x80FFFFFF.toInt())
        selectedColor = a.getColor(R.styleable.Indicator_selected_color, Color.WHITE)
        radius = a.getDimension(R.styleable.Indicator_circle_circle_radius, 3 * density)
        spacing = a.getDimension(R.styleable.Indicator_spacing, 6 * density)
        a.recycle()
    }

    fun attachToViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        requestLayout()
        invalidate()
    }

    // A looping UltraViewPager reports many times the real pages; the dots count the real ones.
    private fun pageCount(): Int {
        val adapter = viewPager?.adapter ?: return 0
        return if (adapter is UltraViewPagerAdapter) adapter.realCount else adapter.count
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount()
        // Width is count diameters plus count - 1 gaps. For example, 3 pages with radius 3 px and
        // spacing 6 px give 18 + 12 = 30 px plus padding. With zero pages the view measures to its
        // padding only.
        val wantWidth = paddingLeft + paddingRight +
                (count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing).toInt()
        val wantHeight = paddingTop + paddingBottom + (2 * radius).toInt()
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        if (count == 0) return
        // The modulo maps a looping adapter's position onto the real pages. For example, item 7
        // with 3 pages selects dot 1.
        val current = (viewPager?.currentItem ?: 0) % count
        val total = count * 2 * radius + (count - 1) * spacing
        // The dot row is centred in the padded area, and cx starts at the first dot's centre.
        var cx = paddingLeft + (width - paddingLeft - paddingRight - total) / 2 + radius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) selectedColor else normalColor
            canvas.drawCircle(cx, cy, radius, paint)
            cx += 2 * radius + spacing
        }
    }
}
