/*
 * Carries the vip flag from a config response, which defaults to false; isVip returns it.
 */
package com.torteto.readlib.model

/**
 * 配置接口返回的开关，如 {"vip":false}
 */
class ConfigBean {
    var vip: Boolean = false

    fun isVip(): Boolean {
        return vip
    }
}
