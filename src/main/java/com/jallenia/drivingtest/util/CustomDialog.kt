package com.jallenia.drivingtest.util

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.R

/** A dialog in the app's plain dialog style, for the layouts DialogHelper inflates without a binding. */
class CustomDialog(activity: Activity) : Dialog(activity, R.style.NormalDialogStyle)
