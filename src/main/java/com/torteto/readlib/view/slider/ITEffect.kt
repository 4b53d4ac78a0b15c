/*
 * Owns the start and end icon drawables for one NiftySlider and paints them over the track when
 * the slider calls draw. Every setter stores its value and invalidates the slider, so a change
 * shows on the next frame. Icons load once per id, are mutated so tinting them leaves other users
 * of the same drawable alone, and are re-tinted on every draw.
 */
package com.torteto.readlib.view.slider

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * 在滑块轨道两端绘制着色的图标；尺寸与间距单位为 px
 */
open class ITEffect(private val slider: NiftySlider) {
    private var startDrawable: Drawable? = null
    private var endDrawable: Drawable? = null
    private var startIconSize = 0
    private var endIconSize = 0

    var startIcon: Int = 0
        set(value) {
            field = value
            startDrawable = load(value)
            slider.invalidate()
        }

    var endIcon: Int = 0
        set(value) {
            field = value
            endDrawable = load(value)
            slider.invalidate()
        }

    var startTintList: ColorStateList? = null
        set(value) {
            field = value
            slider.invalidate()
        }

    var endTintList: ColorStateList? = null
        set(value) {
            field = value
            slider.invalidate()
        }

    var startPadding = 0
        set(value) {
            field = value
            slider.invalidate()
        }

    var endPadding = 0
        set(value) {
            field = value
            slider.invalidate()
        }

    fun setStartIconSize(size: Int) {
        startIconSize = size
        slider.invalidate()
    }

    fun setEndIconSize(size: Int) {
        endIconSize = size
        slider.invalidate()
    }

    /**
     * Id 0 clears the icon. Wrapping and then mutating gives this slider its own drawable state.
     */
    private fun load(@DrawableRes id: Int): Drawable? =
        if (id == 0) null else ContextCompat.getDrawable(slider.context, id)?.let { DrawableCompat.wrap(it).mutate() }

    /** 由 NiftySlider 在绘制完轨道和滑块后调用 */
    open fun draw(canvas: Canvas, trackRect: RectF) {
        startDrawable?.let {
            // A size of 0 or less means the drawable's own width is used. A negative intrinsic
            // width, as for color drawables, becomes 0 and nothing is drawn.
            val size = if (startIconSize > 0) startIconSize else it.intrinsicWidth.coerceAtLeast(0)
            val left = (trackRect.left + startPadding).toInt()
            drawIcon(canvas, it, startTintList, left, trackRect.centerY(), size)
        }
        endDrawable?.let {
            val size = if (endIconSize > 0) endIconSize else it.intrinsicWidth.coerceAtLeast(0)
            // The end icon is right-aligned: track right 300, endPadding 10 and size 24 give left
            // 266.
            val left = (trackRect.right - endPadding).toInt() - size
            drawIcon(canvas, it, endTintList, left, trackRect.centerY(), size)
        }
    }

    private fun drawIcon(canvas: Canvas, d: Drawable, tint: ColorStateList?, left: Int, centerY: Float, size: Int) {
        DrawableCompat.setTintList(d, tint)
        // Icons are square and centred vertically on the track. A null tint clears any earlier
        // tint.
        val top = (centerY - size / 2f).toInt()
        d.setBounds(left, top, left + size, top + size)
        d.draw(canvas)
    }
}
