package com.jallenia.drivingtest.repository.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A video handed to the video list screen. */
@Keep
@Parcelize
data class VideoBean(
    val id: String,
    val title: String,
    val cover: String,
    val url: String,
    val intro: String,
    val author: String,
    val time: String
) : Parcelable
