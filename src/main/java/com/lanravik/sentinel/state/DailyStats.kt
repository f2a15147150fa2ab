/*
 * Pairs a drawable resource with a visitor type label and a mutable, nullable count starting at 0.
 */
package com.lanravik.sentinel.state

import androidx.annotation.DrawableRes

data class DailyStats(
    @DrawableRes val visitorImage: Int,
    val visitorType: String,
    var count: Int? = 0
)
