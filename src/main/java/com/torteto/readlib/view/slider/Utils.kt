/*
 * Replaces a color's top alpha byte with the alpha clamped to 0..1, times 255 and rounded, keeping
 * the RGB bits: 0.5 gives 128 (0x80).
 */
package com.torteto.readlib.view.slider

import kotlin.math.roundToInt

object Utils {
    /**
     * 替换颜色的透明度，alpha 取 0..1
     */
    @JvmStatic
    fun setColorAlpha(color: Int, alpha: Float): Int {
        val a = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        return (a shl 24) or (color and 0x00FFFFFF)
    }
}
