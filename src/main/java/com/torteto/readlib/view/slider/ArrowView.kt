/*
 * Draws a filled white triangle inside the padding: its top edge spans the full inner width and
 * its tip sits at the bottom centre.
 */
package com.torteto.readlib.view.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * 提示框下方的小三角，尖朝下
 */
class ArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        // Reset on every draw so the path does not keep the previous triangle.
        path.reset()
        path.moveTo(left, paddingTop.toFloat())
        path.lineTo(right, paddingTop.toFloat())
        // With width 20, height 10 and no padding, the points are (0,0), (20,0) and (10,10).
        path.lineTo((left + right) / 2, (height - paddingBottom).toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
