/*
 * Shows a short toast with the given text through the context held by ContextProvider.
 */
package com.torteto.readlib.utlis

import android.widget.Toast

import com.torteto.readlib.base.ContextProvider

/**
 * 显示Toast
 */
fun showToast(text: String){
    Toast.makeText(ContextProvider.mContext, text, Toast.LENGTH_SHORT).show()
}
