/*
 * Starts an activity by explicit intent, passing one bundle under Constant.BUNDLE; the short
 * overload supplies a new empty bundle.
 */
package com.braredor.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braredor.common.Constant

object StartActivityUtil {

    fun startActivity(context: Context?, cls: Class<*>, fatherNode: String) {
        startActivity(context, cls, null, fatherNode)
    }

    /**
     * The father node travels as "statistics" in the bundle under Constant.BUNDLE.
     */
    fun startActivity(context: Context?, cls: Class<*>, bundle: Bundle?, fatherNode: String) {
        // A null context starts nothing.
        if (context == null) return
        val extras = bundle ?: Bundle()
        // A caller's bundle is changed in place.
        extras.putString("statistics", fatherNode)
        val intent = Intent(context, cls)
        intent.putExtra(Constant.BUNDLE, extras)
        if (context !is Activity) {
            // Starting an activity from a non-activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
