/*
 * Wraps one nullable sign image URL for TrafficSignSimpleAdapter's cells.
 */
package com.jallenia.drivingtest.ui.home.adapter

import androidx.annotation.Keep

@Keep
data class TrafficSignSimpleBean(
    val imgUrl: String?
)
