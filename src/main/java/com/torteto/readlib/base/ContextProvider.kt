/*
 * Holds one app-wide Context. Reading mContext before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.torteto.readlib.base

import android.annotation.SuppressLint
import android.content.Context

/**
 * 阅读库使用的全局 Context，应用启动时赋值
 */
@SuppressLint("StaticFieldLeak")
object ContextProvider {
    lateinit var mContext: Context
}
