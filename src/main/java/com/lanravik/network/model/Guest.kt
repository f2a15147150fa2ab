/*
 * Carries one guest record that Gson maps from JSON by the serialized names, and lets it be passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * the Creator reads them back in that same order, so both sides must change together. A null id,
 * unit or visitor is sent as a zero flag with no value after it.
 */
package com.lanravik.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Guest(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("property_id") val propertyId: Int? = null,
    @SerializedName("otp") val otp: String? = null,  // OTP as String
    @SerializedName("vehicle_no") val vehicleNo: String? = null,
    @SerializedName("vehicle_type") val vehicleType: String? = null,
    @SerializedName("arrival_date") val arrivalDate: String? = null,
    @SerializedName("unit") val unit: Unit? = null,
    @SerializedName("visitor") val visitor: Visitor? = null,
    @SerializedName("is_frequent") val isFrequent: Boolean = false
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null and nothing follows; flag 1 is followed by the value, so id 42 writes
        // 1 then 42.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (propertyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(propertyId)
        }
        // Strings need no flag because Parcel.writeString records null itself and readString gives
        // it back.
        parcel.writeString(otp)
        parcel.writeString(vehicleNo)
        parcel.writeString(vehicleType)
        parcel.writeString(arrivalDate)
        if (unit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields right after the flag, in the same stream as
            // this Guest.
            unit.writeToParcel(parcel, flags)
        }
        if (visitor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            visitor.writeToParcel(parcel, flags)
        }
        // The Boolean is written as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (isFrequent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Guest> {
        override fun createFromParcel(parcel: Parcel): Guest {
            // Values are read in exactly the order writeToParcel wrote them; a mismatch would
            // shift every later read onto the wrong bytes.
            return Guest(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Unit>().createFromParcel(parcel),
                if (parcel.readInt() != 0) Visitor.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Guest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Guest> = Creator()
    }

    override fun toString(): String {
        return "Guest(id=$id, propertyId=$propertyId, otp=$otp, vehicleNo=$vehicleNo, vehicleType=$vehicleType, arrivalDate=$arrivalDate, unit=$unit, visitor=$visitor, isFrequent=$isFrequent)"
    }
}
