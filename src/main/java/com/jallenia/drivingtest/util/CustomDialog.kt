package com.jallenia.drivingtest.util

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager
import com.jallenia.base.R

/** A dialog in the app's plain dialog style, for the layouts DialogHelper inflates without a binding; shown as wide as the screen. */
class CustomDialog(activity: Activity) : Dialog(activity, R.style.NormalDialogStyle) {
    override fun show() {
        super.show()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
