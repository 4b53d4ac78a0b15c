// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: the account and config values it keeps,
// stored in its own SharedPreferences file.
package com.jk.fufeicommon.utils

import android.content.Context
import android.content.SharedPreferences

object FufeiCommonDataUtil {
    private const val PREFS = "fufei_common"
    private const val KEY_JWT = "jwt"
    private const val KEY_PHONE = "phone"
    private const val KEY_VIP = "vip"
    private const val KEY_CONFIG = "config"
    private const val KEY_HUAWEI_ENV = "huawei_env_ready"
    private const val KEY_TIME_LIMIT_INDEX_PAY = "time_limit_index_pay"
    private const val KEY_TIME_LIMIT_START = "time_limit_start"
    private const val KEY_TIME_LIMIT_DURATION = "time_limit_duration"

    const val DEFAULT_CONFIG = "{\"vip\":false}"

    internal fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getJWT(context: Context): String = prefs(context).getString(KEY_JWT, "") ?: ""

    internal fun saveLogin(context: Context, jwt: String, phone: String) {
        prefs(context).edit().putString(KEY_JWT, jwt).putString(KEY_PHONE, phone).apply()
    }

    internal fun getPhone(context: Context): String = prefs(context).getString(KEY_PHONE, "") ?: ""

    /** Only a successful payment could set this; the billing stand-in never does. */
    @JvmStatic
    fun isVip(context: Context): Boolean = prefs(context).getBoolean(KEY_VIP, false)

    /** Test-only: no app code calls it. */
    @JvmStatic
    fun setVip(context: Context, vip: Boolean) {
        prefs(context).edit().putBoolean(KEY_VIP, vip).apply()
    }

    @JvmStatic
    fun getConfig(context: Context): String =
        prefs(context).getString(KEY_CONFIG, DEFAULT_CONFIG) ?: DEFAULT_CONFIG

    /** Test-only: no app code calls it. */
    @JvmStatic
    fun saveConfig(context: Context, json: String) {
        prefs(context).edit().putString(KEY_CONFIG, json).apply()
    }

    @JvmStatic
    fun getHuaweiIsEnvReady(context: Context): Int = prefs(context).getInt(KEY_HUAWEI_ENV, -1)

    @JvmStatic
    fun saveHuaweiIsEnvReady(context: Context?, ready: Int) {
        if (context == null) return
        prefs(context).edit().putInt(KEY_HUAWEI_ENV, ready).apply()
    }

    /** Whether the guide pay screen may be shown at start. */
    @JvmStatic
    fun getTimeLimitIndexPay(context: Context): Boolean =
        prefs(context).getBoolean(KEY_TIME_LIMIT_INDEX_PAY, true)

    @JvmStatic
    fun getTimeLimitStartTime(context: Context): Long = prefs(context).getLong(KEY_TIME_LIMIT_START, 0L)

    @JvmStatic
    fun getTimeLimitDuration(context: Context): Long = prefs(context).getLong(KEY_TIME_LIMIT_DURATION, 0L)
}
