package com.jallenia.drivingtest.util

import android.view.View

fun View.click(block: (View) -> Unit) = setOnClickListener(block)

/** Runs block for a tap at most once per 500 ms. */
fun View.clickThrottled(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= 500) { last = now; block(it) }
    }
}
