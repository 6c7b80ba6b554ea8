package com.jallenia.base.util

import android.widget.Toast
import com.jallenia.base.config.AppInfo

object ToastUtil {
    fun showShort(msg: String) = Toast.makeText(AppInfo.app, msg, Toast.LENGTH_SHORT).show()
    fun showLong(msg: String) = Toast.makeText(AppInfo.app, msg, Toast.LENGTH_LONG).show()
}
