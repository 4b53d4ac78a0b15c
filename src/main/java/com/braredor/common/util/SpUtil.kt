/*
 * Reads and writes booleans and ints in one private preferences file. Saves use apply, so reads
 * see the value at once while the disk write happens later.
 */
package com.braredor.common.util

import android.content.Context
import android.content.SharedPreferences

object SpUtil {
    private const val NAME = "common_sp"

    /**
     * A null context throws a NullPointerException here.
     */
    private fun sp(context: Context?): SharedPreferences =
        context!!.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getBoolean(context: Context?, key: String): Boolean = sp(context).getBoolean(key, false)

    fun saveBoolean(context: Context?, key: String, value: Boolean) {
        sp(context).edit().putBoolean(key, value).apply()
    }

    fun getInt(context: Context?, key: String, defValue: Int): Int = sp(context).getInt(key, defValue)

    fun saveInt(context: Context?, key: String, value: Int) {
        sp(context).edit().putInt(key, value).apply()
    }
}
