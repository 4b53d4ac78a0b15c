/*
 * Shows a short toast from either a text or a string resource id.
 */
package com.braredor.common.util

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun toast(context: Context, text: String?) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun toast(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
