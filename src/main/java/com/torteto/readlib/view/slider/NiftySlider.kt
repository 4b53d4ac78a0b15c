/*
 * Draws a horizontal slider whose value spans valueFrom..valueTo, taken from XML attributes.
 * Touches and setValue both go through update, which stores the float, redraws, and notifies
 * listeners only when the rounded integer changes; fromUser tells the two sources apart. onDraw
 * recomputes the track from the current size and padding, then paints the inactive track, the
 * filled part, the thumb and its text, and finally the effect's icons.
 */
package com.torteto.readlib.view.slider

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.torteto.readlib.R
import kotlin.math.roundToInt

/**
 * 横向滑块：圆角轨道、已选轨道、带文字的圆形滑块，两端图标由 [effect] 绘制
 */
open class NiftySlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val valueFrom: Float
    private val valueTo: Float
    private var mValue: Float
    /**
     * The last rounded value sent to listeners. It starts at the initial value, so no callback
     * fires until the integer actually changes.
     */
    private var lastIntValue: Int
    private var thumbText: String? = null
    private val trackHeight: Float
    private val thumbRadius: Float
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val listeners = mutableListOf<(NiftySlider, Int, Boolean) -> Unit>()
    private var animator: ValueAnimator? = null
    private val activeRect = RectF()

    /** 轨道区域，在 onDraw 中更新 */
    val trackRect = RectF()

    /**
     * ITEffect also invalidates this view when its own values change.
     */
    var effect: ITEffect? = null
        set(value) {
            field = value
            invalidate()
        }

    var trackTintList: ColorStateList = ColorStateList.valueOf(Color.GRAY)
        set(value) {
            field = value
            invalidate()
        }

    var trackInactiveTintList: ColorStateList = ColorStateList.valueOf(Color.LTGRAY)
        set(value) {
            field = value
            invalidate()
        }

    var value: Float
        get() = mValue
        set(value) = setValue(value, false)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NiftySlider, defStyleAttr, 0)
        valueFrom = a.getFloat(R.styleable.NiftySlider_android_valueFrom, 0f)
        // valueTo is raised to valueFrom when it is smaller, so the range is never negative. An
        // empty range is handled in thumbCenterX and trackTo.
        valueTo = a.getFloat(R.styleable.NiftySlider_android_valueTo, 100f).coerceAtLeast(valueFrom)
        mValue = a.getFloat(R.styleable.NiftySlider_android_value, valueFrom).coerceIn(valueFrom, valueTo)
        trackHeight = a.getDimension(R.styleable.NiftySlider_trackHeight, dp(36f))
        // The default thumb radius is half the track height minus 3dp, but at least 8dp; with the
        // 36dp default track that gives 15dp.
        thumbRadius = a.getDimension(R.styleable.NiftySlider_thumbRadius, (trackHeight / 2 - dp(3f)).coerceAtLeast(dp(8f)))
        thumbPaint.color = a.getColor(R.styleable.NiftySlider_thumbColor, Color.WHITE)
        textPaint.color = a.getColor(R.styleable.NiftySlider_thumbTextColor, Color.DKGRAY)
        textPaint.textSize = a.getDimension(
            R.styleable.NiftySlider_thumbTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        )
        a.recycle()
        lastIntValue = mValue.roundToInt()
    }

    fun setValue(value: Int, animated: Boolean) {
        setValue(value.toFloat(), animated)
    }

    fun setValue(value: Float, animated: Boolean) {
        // Cancelling first keeps a running animation from overwriting the new value.
        animator?.cancel()
        val target = value.coerceIn(valueFrom, valueTo)
        // With no laid-out width there is nothing to animate, so the value jumps straight to the
        // target.
        if (animated && width > 0) {
            animator = ValueAnimator.ofFloat(mValue, target).apply {
                duration = 200
                // Animated steps report fromUser false, and listeners may hear intermediate
                // integers on the way, not only the target.
                addUpdateListener { update(it.animatedValue as Float, false) }
                start()
            }
        } else {
            update(target, false)
        }
    }

    fun setThumbText(text: String?) {
        thumbText = text
        invalidate()
    }

    fun addOnIntValueChangeListener(listener: (slider: NiftySlider, value: Int, fromUser: Boolean) -> Unit) {
        listeners.add(listener)
    }

    private fun update(newValue: Float, fromUser: Boolean) {
        mValue = newValue
        invalidate()
        val intValue = newValue.roundToInt()
        if (intValue != lastIntValue) {
            lastIntValue = intValue
            // Iterating a copy lets a listener add another listener during the callback without a
            // ConcurrentModificationException.
            listeners.toList().forEach { it(this, intValue, fromUser) }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height wraps the track plus vertical padding; the thumb radius does not enter the
        // measurement.
        val wantHeight = (trackHeight + paddingTop + paddingBottom).roundToInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wantHeight, heightMeasureSpec)
        )
    }

    private fun updateTrackRect() {
        // The track is centred vertically in the padded area, so any extra height appears as equal
        // space above and below.
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        trackRect.set(
            paddingLeft.toFloat(), centerY - trackHeight / 2,
            (width - paddingRight).toFloat(), centerY + trackHeight / 2
        )
    }

    // The thumb centre runs between the centres of the track's rounded ends.
    private fun thumbCenterX(): Float {
        val start = trackRect.left + trackHeight / 2
        val end = trackRect.right - trackHeight / 2
        val fraction = if (valueTo > valueFrom) (mValue - valueFrom) / (valueTo - valueFrom) else 0f
        // For a track spanning 0..300 with height 36, the thumb centre moves from 18 to 282, so
        // value 50 in 0..100 puts it at 150.
        return start + (end - start).coerceAtLeast(0f) * fraction
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateTrackRect()
        val radius = trackHeight / 2
        trackPaint.color = trackInactiveTintList.getColorForState(drawableState, trackInactiveTintList.defaultColor)
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint)

        val cx = thumbCenterX()
        val cy = trackRect.centerY()
        // The filled part ends one radius past the thumb centre, so its rounded end sits exactly
        // under the thumb.
        activeRect.set(trackRect.left, trackRect.top, cx + radius, trackRect.bottom)
        trackPaint.color = trackTintList.getColorForState(drawableState, trackTintList.defaultColor)
        canvas.drawRoundRect(activeRect, radius, radius, trackPaint)

        canvas.drawCircle(cx, cy, thumbRadius, thumbPaint)
        thumbText?.let {
            val fm = textPaint.fontMetrics
            // Shifting by half of ascent plus descent centres the glyphs vertically on the thumb.
            canvas.drawText(it, cx, cy - (fm.ascent + fm.descent) / 2, textPaint)
        }

        effect?.draw(canvas, trackRect)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.cancel()
                // Stops a scrolling parent from taking over once a drag starts.
                parent?.requestDisallowInterceptTouchEvent(true)
                isPressed = true
                trackTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> trackTo(event.x)
            MotionEvent.ACTION_UP -> {
                trackTo(event.x)
                isPressed = false
                // Dispatches click listeners and accessibility click events when the finger lifts.
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> isPressed = false
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun trackTo(x: Float) {
        // Recomputed here because a touch can arrive before any onDraw has set trackRect.
        updateTrackRect()
        val start = trackRect.left + trackHeight / 2
        val end = trackRect.right - trackHeight / 2
        // Maps the touch onto the same thumb-centre span that thumbCenterX uses. Positions past
        // either end are clamped, so x 400 on a 300px track gives a fraction of 1.
        val fraction = if (end > start) ((x - start) / (end - start)).coerceIn(0f, 1f) else 0f
        update(valueFrom + fraction * (valueTo - valueFrom), true)
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
