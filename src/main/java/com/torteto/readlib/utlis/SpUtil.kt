/*
 * Stores reading settings in one private preferences file, which is looked up again on every call
 * instead of being held. Writes use apply, so they return at once and reach disk later.
 */
package com.torteto.readlib.utlis

import android.content.Context
import android.content.SharedPreferences
import com.torteto.readlib.base.ContextProvider

/**
 * 阅读库的 SharedPreferences，ContextProvider.mContext 需先赋值
 */
object SpUtil {
    private const val SP_NAME = "readlib_config"

    private fun sp(): SharedPreferences {
        // Throws if ContextProvider.mContext was never assigned.
        return ContextProvider.mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun getBooleanValue(key: String, defValue: Boolean = false): Boolean {
        return sp().getBoolean(key, defValue)
    }

    fun setBooleanValue(key: String, value: Boolean) {
        sp().edit().putBoolean(key, value).apply()
    }

    fun getIntValue(key: String, defValue: Int = 0): Int {
        return sp().getInt(key, defValue)
    }

    fun setIntValue(key: String, value: Int) {
        sp().edit().putInt(key, value).apply()
    }
}
