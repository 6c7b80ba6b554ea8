package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** A VIP plan on sale; is_forever and refund_rights are "1" when set. */
@Keep
data class VipComboModel(
    val title: String?,
    val price: String?,
    val fake_price: String?,
    val refund_rights: String?,
    val is_forever: String?,
    val months_number: Int?,
    val intro: List<IntroBean>?
)
