/*
 * Sets one activity window's brightness from a 0..255 value.
 */
package com.torteto.readlib.utlis

import android.app.Activity

object BrightnessUtils {

    /**
     * 设置当前窗口的亮度，brightness 取 0..255
     */
    fun setBrightness(activity: Activity, brightness: Int) {
        val window = activity.window
        val lp = window.attributes
        // The value is clamped first, so 300 becomes 1.0, and 128 gives about 0.50.
        lp.screenBrightness = brightness.coerceIn(0, 255) / 255f
        window.attributes = lp
    }
}
