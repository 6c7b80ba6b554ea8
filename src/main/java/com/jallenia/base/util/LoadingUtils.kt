package com.jallenia.base.util

import android.app.ProgressDialog
import android.content.Context

/** One modal loading dialog with a message, shown until closeDialog. */
object LoadingUtils {
    private var dialog: ProgressDialog? = null

    fun showLoadingDialog(context: Context, msg: String) {
        closeDialog()
        dialog = ProgressDialog.show(context, null, msg, true, false)
    }

    fun closeDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
