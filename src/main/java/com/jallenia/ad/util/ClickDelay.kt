package com.jallenia.ad.util

import android.os.SystemClock
import android.view.View

/** Runs [block] on a click, ignoring clicks within [delay] ms of the last one it ran. */
fun View.clickDelay(delay: Long = 500, block: () -> Unit) {
    var last = -delay
    setOnClickListener {
        val now = SystemClock.uptimeMillis()
        if (now - last >= delay) {
            last = now
            block()
        }
    }
}
