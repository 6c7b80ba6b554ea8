package com.jallenia.ad.startover

import com.jallenia.base.config.ProjectConfig

/** The ad and pay switches from the bundled project config; each is read as a property or a call. */
object AdInit {
    @get:JvmName("openPay")
    val isOpenPay get() = ProjectConfig.config.isOpenPay
    fun isOpenPay() = isOpenPay

    @get:JvmName("blackAd")
    val isBlackAd get() = ProjectConfig.config.isBlackAd
    fun isBlackAd() = isBlackAd

    val isCompliant get() = ProjectConfig.config.isCompliant
    val businessId get() = ProjectConfig.config.businessId
}
