package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** One membership record from billing: the subject it covers and when it ends. */
@Keep
data class MemberInfo(
    val subject: Int?,
    val expire_time: String?
)
