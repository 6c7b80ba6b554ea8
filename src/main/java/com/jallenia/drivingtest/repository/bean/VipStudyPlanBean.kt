package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** VIP study plan progress: targets and what the user has reached. */
@Keep
data class VipStudyPlanBean(
    val isChoiceTotal: Int?,
    val isChoiceAnswer: Int?,
    val examTotal: Int?,
    val examPassNum: Int?,
    val isSecretPaper: Int?,
    val isSecretAnswer: Int?
)
