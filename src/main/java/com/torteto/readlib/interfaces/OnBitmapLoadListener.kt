/*
 * Callbacks reporting a bitmap load's start, the loaded image, or failure.
 */
package com.torteto.readlib.interfaces

import android.graphics.Bitmap

interface OnBitmapLoadListener{

    fun onLoadStart()

    fun onResourceReady(resource: Bitmap)

    fun onError(errorMsg: String)
}
