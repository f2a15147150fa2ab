/*
 * Read-only display values for one info card: a colour-int background, a drawable icon and two
 * text fields that default to empty strings.
 */
package com.lanravik.sentinel.state

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class ResidentDetailsInfoCardState(
    @ColorInt val cardBackGroundColor: Int,
    @DrawableRes val icon: Int,
    val cardInfo: String = "",
    val vehicleType: String = ""
)
