/*
 * Reads the system brightness setting and sets a per-window override, on different scales:
 * getSystemBrightness over getBrightnessMax, say 128 over 255, gives about 0.5 for
 * setWindowBrightness. A missing setting reads as the maximum.
 */
package com.braredor.common.util

import android.app.Activity
import android.content.res.Resources
import android.provider.Settings

object ScreenUtil {

    /**
     * The system brightness, 0..getBrightnessMax().
     */
    fun getSystemBrightness(activity: Activity): Float =
        Settings.System.getInt(
            activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, getBrightnessMax()
        ).toFloat()

    /**
     * brightness is 0..1 for this window only.
     */
    fun setWindowBrightness(activity: Activity, brightness: Float) {
        val params = activity.window.attributes
        params.screenBrightness = brightness
        // Changes to the attributes object apply only once it is assigned back to the window.
        activity.window.attributes = params
    }

    fun getBrightnessMax(): Int {
        val system = Resources.getSystem()
        val id = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android")
        // getIdentifier gives 0 when no such framework resource exists.
        return if (id != 0) system.getInteger(id) else 255
    }
}
