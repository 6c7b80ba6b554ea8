package com.jallenia.drivingtest.util

import com.bumptech.glide.Glide
import com.jallenia.base.config.AppInfo

/** Frees the pictures and GIFs held in memory once a question's screen or explain dialog is gone. */
class DataCleaner private constructor() {
    fun clean() = Glide.get(AppInfo.app).clearMemory()

    companion object {
        val cleaner = DataCleaner()
    }
}
