// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: opens the same sign-in screen as
// FufeiCommonLoginActivity.
package com.jk.fufeicommon.dialog

import android.app.Activity
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity

object FufeiCommonLoginDialog {
    @JvmStatic
    fun launchActivity(activity: Activity, fatherNode: String) {
        FufeiCommonLoginActivity.launchActivity(activity, fatherNode)
    }
}
