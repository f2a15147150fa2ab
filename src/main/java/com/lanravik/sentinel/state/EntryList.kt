/*
 * Pairs an id, a drawable resource and a title; getDefaultEntryList builds four of these, with ids
 * 1 to 4.
 */
package com.lanravik.sentinel.state

import androidx.annotation.DrawableRes

data class EntryList(
    val id: Int,
    @DrawableRes val drawableRes: Int,
    val title: String
)
