/*
 * Reads the screen height in pixels from the context's current display metrics.
 */
package com.torteto.readlib.utlis

import android.content.Context

object DisplayUtil {

    /**
     * 屏幕高度，单位 px
     */
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
