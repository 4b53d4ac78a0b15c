/*
 * Reads screen, window and system bar sizes, and converts between dp, sp and pixels, using the
 * display metrics of Resources.getSystem(). The bar heights are framework dimension resources
 * looked up by name. The navigation bar height also depends on hasNavigationBar.
 */
package com.torteto.readlib.utlis

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity

/**
 * 屏幕的工具类
 */
object ScreenUtils {
    /**
     * 获取当前屏幕的宽高参数
     */
    val appSize: IntArray
     get() {
         // Index 0 is width and index 1 is height, in pixels; each read builds a new array.
         val appSize = IntArray(2)
         appSize[0] = displayMetrics.widthPixels
         appSize[1] = displayMetrics.heightPixels
         return appSize
     }

    /**
     * 获取状态栏高度
     */
    val statusBarHeight: Int
        get() {
            val appResources = Resources.getSystem()
            val resourceId = appResources.getIdentifier("status_bar_height", "dimen", "android")
            return appResources.getDimensionPixelSize(resourceId)
        }
    /**
     * 获取底部导航栏高度，没有显示导航栏时为0
     */
    val navigationBarHeight: Int
        get() {
            val appResources = Resources.getSystem()
            val resourceId = appResources.getIdentifier("navigation_bar_height", "dimen", "android")
            // Zero unless the framework dimension exists and hasNavigationBar reports a bar.
            return if (resourceId > 0&& hasNavigationBar()) {
                appResources.getDimensionPixelSize(resourceId)
            } else 0
        }

    /**
     * System metrics describe the whole display, not a particular activity window.
     */
    private val displayMetrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics


    /**
     * dp转px
     */
    fun dpToPx(dp: Int): Int {
        // toInt truncates, e.g. at density 1.5, 3 dp becomes 4.5 and then 4 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics).toInt()
    }

    /**
     * px转dp
     */
    fun pxToDp(px: Int): Int {
        // Divides by density and truncates, e.g. 5 px at density 2 gives 2 dp.
        return (px / displayMetrics.density).toInt()
    }
    /**
     * sp转px
     *
     */
    fun spToPx(sp: Int): Int {
        // Scales by the user's font size setting as well as by density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), displayMetrics).toInt()
    }

    fun pxToSp(px: Int): Int {
        // scaledDensity includes the font scale, so this inverts spToPx up to truncation.
        return (px / displayMetrics.scaledDensity).toInt()
    }
    fun getScreenSize(activity: AppCompatActivity): IntArray {
        val size = IntArray(2)
        // Decor view sizes are 0 until the window has been laid out.
        size[0] = activity.window.decorView.width
        size[1] = activity.window.decorView.height
        return size
    }
    /**
     * 底部虚拟按键栏是否有显示
     */
    private fun hasNavigationBar(): Boolean {
        val appResources = Resources.getSystem()
        val id = appResources.getIdentifier("config_showNavigationBar", "bool", "android")
        // Starts from the framework config flag, or false if that flag is absent.
        var hasNavigationBar = if (id > 0) appResources.getBoolean(id) else false
        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m = systemPropertiesClass.getMethod("get", String::class.java)
            // This system property overrides the flag: "1" means no bar and "0" forces one, while
            // any other value or a reflection failure leaves the flag unchanged.
            val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            if ("1" == navBarOverride) {
                hasNavigationBar = false
            } else if ("0" == navBarOverride) {
                hasNavigationBar = true
            }
        } catch (e: Exception) {

        }
        return hasNavigationBar
    }



}
