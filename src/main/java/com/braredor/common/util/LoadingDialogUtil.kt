/*
 * The dialog lives in one object-wide field that holds its activity until closeLoadingDialog
 * clears it; both calls touch views and belong on the main thread.
 */
package com.braredor.common.util

import android.app.Activity
import android.app.Dialog
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.braredor.common.R

/**
 * One loading dialog at a time; showing a new one closes the last.
 */
object LoadingDialogUtil {
    private var dialog: Dialog? = null

    fun showLoadingDialog(activity: Activity) {
        closeLoadingDialog()
        // The previous dialog is closed even if this activity is finishing, and in that case
        // nothing new is shown.
        if (activity.isFinishing) return
        dialog = Dialog(activity, R.style.dialogStyle).apply {
            setContentView(R.layout.dialog_loading)
            findViewById<ImageView>(R.id.dialog_loading_img)
                .startAnimation(AnimationUtils.loadAnimation(activity, R.anim.loading))
            show()
        }
    }

    fun closeLoadingDialog() {
        dialog?.let {
            // A destroyed activity has already dropped the dialog's window.
            if (it.isShowing && it.ownerActivity?.isDestroyed != true) {
                it.dismiss()
            }
        }
        // Cleared even when dismiss was skipped, so the old dialog is never reused.
        dialog = null
    }
}
