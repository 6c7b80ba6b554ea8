package com.jallenia.drivingtest.util

/** Values shared by the dialogs' texts. */
object Constants {
    const val BASE_COLOR = 0xFF3073FF.toInt()
}
