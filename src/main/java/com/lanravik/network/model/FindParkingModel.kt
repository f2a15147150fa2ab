/*
 * Groups the Gson-mapped data classes for a parking lookup. ParkingInformation nests a Vehicle and
 * is itself nested in Response, while WrongParkingAlertRequest carries the fields of a request.
 * Every field is nullable and defaults to null, so a JSON key that is absent leaves its field
 * null. Only ParkingSpaces implements Parcelable, so it is the only one of these classes that can
 * be written to an Android Parcel.
 */
package com.lanravik.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

interface FindParkingModel {

    data class ParkingSpaces(
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("parking_label")
        val parkingLabel: String? = null
    ) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them: an int flag, then the long
         * only if the flag is nonzero, then the label; changing one side without the other
         * misaligns the stream.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Parcel has no nullable long, so a 0 flag marks a null id and a 1 comes before the
            // value; for example, id 42 writes 1 and then 42.
            if (id == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeString(parkingLabel)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Returns the label text, so a null label becomes the string "null".
         */
        override fun toString(): String {
            return parkingLabel.toString()
        }

        /**
         * Android's Parcelable contract requires the Creator to be named CREATOR so that instances
         * can be rebuilt from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ParkingSpaces> {
            override fun createFromParcel(parcel: Parcel): ParkingSpaces {
                return ParkingSpaces(parcel)
            }

            override fun newArray(size: Int): Array<ParkingSpaces?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ParkingInformation(
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("phone_number")
        val phoneNumber: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("vehicle")
        val vehicle: Vehicle? = null
    )

    data class Vehicle(
        @SerializedName("vehicle_no")
        val vehicleNo: String? = null,
        @SerializedName("vehicle_owner_type")
        val vehicleOwnerType: String? = null
    )

    data class Response(
        @SerializedName("parking_information")
        val parkingInformation: ParkingInformation? = null,
        @SerializedName("unit")
        val unit: List<Unit>? = null
    )

    data class WrongParkingAlertRequest(
        @SerializedName("resident_id")
        val residentId: Long? = null,
        @SerializedName("vehicle_no")
        val vehicleNo: String? = null,
        @SerializedName("vehicle_owner_type")
        val vehicleOwnerType: String? = null,
        @SerializedName("notes")
        val notes: String? = null
    )
}
