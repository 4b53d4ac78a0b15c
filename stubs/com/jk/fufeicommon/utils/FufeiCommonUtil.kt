// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: sign-in helpers over FufeiCommonDataUtil.
package com.jk.fufeicommon.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity

object FufeiCommonUtil {

    /** The signed-in phone with its middle digits hidden, or "" when signed out. */
    @JvmStatic
    fun getLoginShowPhone(context: Context): String {
        val phone = FufeiCommonDataUtil.getPhone(context)
        return if (phone.length > 7) phone.substring(0, 3) + "****" + phone.substring(7) else phone
    }

    @JvmStatic
    fun getIsPhoneLogin(context: Context): Boolean =
        !TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(context)) &&
            !TextUtils.isEmpty(FufeiCommonDataUtil.getPhone(context))

    /** A signed-in account without a phone is sent to the sign-in screen to add one. */
    @JvmStatic
    fun checkBindPhone(activity: Activity) {
        if (!TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(activity)) && !getIsPhoneLogin(activity)) {
            FufeiCommonLoginActivity.launchActivity(activity, "bind_phone")
        }
    }
}
