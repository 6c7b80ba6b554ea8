package com.jallenia.drivingtest.util

/** Text sizes (sp) of the dialogs' spans. */
object SizeStyle {
    const val SIZE_16 = 16
    const val SIZE_20 = 20
}
