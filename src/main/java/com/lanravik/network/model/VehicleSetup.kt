/*
 * Vehicle setup record mapped from JSON by Gson and made Parcelable by hand. writeToParcel and
 * createFromParcel must handle fields in the same order (id flag and value, number, type flag and
 * value), or every later value shifts.
 */
package com.lanravik.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VehicleSetup(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("type")
    val type: Int? = null

) : Parcelable {

    // Nullable ints are written as a presence flag (0 = null, 1 = value follows) and then the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Parcel.writeString accepts null, so number needs no presence flag.
        parcel.writeString(number)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VehicleSetup> {
        override fun createFromParcel(parcel: Parcel): VehicleSetup {
            // Kotlin evaluates arguments left to right, matching the write order; a parcel holding
            // 1, 7, "AB", 0 yields id 7, number "AB", type null.
            return VehicleSetup(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<VehicleSetup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleSetup> = Creator()
    }

}
