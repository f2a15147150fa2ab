/*
 * Carries a visitor category read from JSON and lets it pass between Android components as a
 * Parcelable. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them. CREATOR rebuilds each instance through that constructor.
 */
package com.lanravik.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegularVisitorCategory (

    @SerializedName("id") val id:Long?=null,
    @SerializedName("category_name") val categoryName: String?= null,
    @SerializedName("image_url") val imageUrl : String? = null

) : Parcelable {
    // A leading int flag marks whether the id is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Long has no direct parcel form, so a flag goes first. For example, id 42
        // writes 1 and then 42, while a null id writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(categoryName)
        parcel.writeString(imageUrl)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegularVisitorCategory> {
        override fun createFromParcel(parcel: Parcel): RegularVisitorCategory {
            return RegularVisitorCategory(parcel)
        }

        override fun newArray(size: Int): Array<RegularVisitorCategory?> {
            return arrayOfNulls(size)
        }
    }
}
