/*
 * Exposes each reading preference as a property that reads or writes SpUtil on every access.
 * Nothing is cached, so all instances see the same values. getInstance hands out one shared object
 * using double-checked locking on the companion. Enum settings are stored as ordinals and mapped
 * back with a fallback when the stored number is out of range.
 */
package com.torteto.readlib.page

import com.torteto.readlib.utlis.SpUtil

/**
 * 阅读设置，每一项都保存在 SpUtil 中，重新启动后仍然有效
 */
class ReadSettingManager {

    companion object {
        const val SHARED_READ_BRIGHTNESS = "shared_read_brightness"
        const val SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto"
        const val SHARED_READ_TEXT_SIZE = "shared_read_text_size"
        const val SHARED_READ_TEXT_SPACING = "shared_read_text_spacing"
        const val SHARED_READ_TEXT_DEFAULT = "shared_read_text_default"
        const val SHARED_READ_PAGE_MODE = "shared_read_mode"
        const val SHARED_READ_BG = "shared_read_bg"
        const val SHARED_READ_CONVERT_TYPE = "shared_read_convert_type"

        /**
         * Used whenever a key has never been written; 40 lies inside brightness's 0..255 range.
         */
        const val DEFAULT_BRIGHTNESS = 40
        const val DEFAULT_TEXT_SIZE = 45

        @Volatile
        private var sInstance: ReadSettingManager? = null

        @JvmStatic
        fun getInstance(): ReadSettingManager {
            // The volatile field and the second null check inside the lock make two racing threads
            // still create only one instance.
            return sInstance ?: synchronized(this) {
                sInstance ?: ReadSettingManager().also { sInstance = it }
            }
        }
    }

    /** 亮度 0..255 */
    var brightness: Int
        get() = SpUtil.getIntValue(SHARED_READ_BRIGHTNESS, DEFAULT_BRIGHTNESS)
        set(value) = SpUtil.setIntValue(SHARED_READ_BRIGHTNESS, value)

    var isBrightnessAuto: Boolean
        get() = SpUtil.getBooleanValue(SHARED_READ_IS_BRIGHTNESS_AUTO, false)
        set(value) = SpUtil.setBooleanValue(SHARED_READ_IS_BRIGHTNESS_AUTO, value)

    /** 字号，单位 px */
    var textSize: Int
        get() = SpUtil.getIntValue(SHARED_READ_TEXT_SIZE, DEFAULT_TEXT_SIZE)
        set(value) = SpUtil.setIntValue(SHARED_READ_TEXT_SIZE, value)

    /** 行距 -1/0/1 */
    var textSpacing: Int
        get() = SpUtil.getIntValue(SHARED_READ_TEXT_SPACING, 0)
        set(value) = SpUtil.setIntValue(SHARED_READ_TEXT_SPACING, value)

    var isDefaultTextSize: Boolean
        get() = SpUtil.getBooleanValue(SHARED_READ_TEXT_DEFAULT, true)
        set(value) = SpUtil.setBooleanValue(SHARED_READ_TEXT_DEFAULT, value)

    /**
     * A stored ordinal outside 0..4, for example 7, falls back to SIMULATION instead of throwing.
     */
    var pageMode: PageMode
        get() = PageMode.values().getOrElse(
            SpUtil.getIntValue(SHARED_READ_PAGE_MODE, PageMode.SIMULATION.ordinal)
        ) { PageMode.SIMULATION }
        set(value) = SpUtil.setIntValue(SHARED_READ_PAGE_MODE, value.ordinal)

    /**
     * Same fallback: any ordinal below 0 or above 5 gives BG_0.
     */
    var pageStyle: PageStyle
        get() = PageStyle.values().getOrElse(
            SpUtil.getIntValue(SHARED_READ_BG, PageStyle.BG_0.ordinal)
        ) { PageStyle.BG_0 }
        set(value) = SpUtil.setIntValue(SHARED_READ_BG, value.ordinal)

    /** 简繁转换类型，0 为不转换 */
    var convertType: Int
        get() = SpUtil.getIntValue(SHARED_READ_CONVERT_TYPE, 0)
        set(value) = SpUtil.setIntValue(SHARED_READ_CONVERT_TYPE, value)
}
