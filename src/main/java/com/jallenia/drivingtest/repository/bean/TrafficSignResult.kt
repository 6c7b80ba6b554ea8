package com.jallenia.drivingtest.repository.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One traffic sign: its name and picture. */
@Keep
@Parcelize
data class TrafficSignResult(
    val title: String?,
    val banner: String?
) : Parcelable
