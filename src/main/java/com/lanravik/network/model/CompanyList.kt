/*
 * Describes a company entry with a drawable resource image. The image and checked properties are
 * mutable, so selection can change in place.
 */
package com.lanravik.network.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyList(
    val id: Int,
    @DrawableRes
    var image: Int,
    val companyName: String,
    var checked: Boolean = false
) : Parcelable {
    override fun toString(): String {
        return "CompanyList(id=$id, image=$image, companyName=$companyName, checked=$checked)"
    }
}
