/*
 * Holds a process-wide ConfigBean and answers login and VIP checks by delegating to
 * FufeiCommonDataUtil.
 */
package com.torteto.readlib.utlis

import android.content.Context
import android.text.TextUtils

import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.torteto.readlib.model.ConfigBean

object VipManagerUtils {
    /**
     * Stays a default ConfigBean until setConfigBean replaces it.
     */
    private var configBean = ConfigBean()

    fun getConfigBean(): ConfigBean {
        return configBean
    }

    fun setConfigBean(configBean: ConfigBean) {
        VipManagerUtils.configBean = configBean
    }

    fun isVip(context: Context): Boolean {
        return FufeiCommonDataUtil.isVip(context)
    }

    /**
     * 是否登录
     */
    fun isLogin(context: Context): Boolean {
        // Logged in means a non-empty JWT.
        return !TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(context))
    }

    /**
     * 是否拦截vip
     */
    fun isVipIntercept(context: Context): Boolean {
        // Interception applies only when the stored isPay flag is true; it then blocks unless the
        // user is both logged in and VIP.
        return if (SpUtil.getBooleanValue("isPay")) {
            !(isLogin(context) && isVip(context))
        } else false
    }
}
