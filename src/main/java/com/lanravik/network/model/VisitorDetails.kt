/*
 * Holds one visitor entry record that Gson fills from JSON keys given by the annotations, and that
 * can be passed through an Android Parcel. writeToParcel and the nested Creator must stay in step:
 * the reader pulls values back in the exact order the writer puts them in. The nested Visitor and
 * EcommerceList objects are written inline by their own writeToParcel and rebuilt by their own
 * creators.
 */
package com.lanravik.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * modifiedTime has no SerializedName, so Gson matches it by its field name. It is the only var,
 * and it still takes part in the generated equals and hashCode.
 */
data class VisitorDetails(
    @SerializedName("id") val id: Long?,
    @SerializedName("visitor_id") val visitorId: Long?,
    @SerializedName("in_time") val inTime: String?,
    @SerializedName("out_time") val outTime: String?,
    @SerializedName("vehicle_no") val vehicleNo: String?,
    @SerializedName("purpose") val purpose: String?,
    @SerializedName("approved_by") val approvedBy: String?,
    @SerializedName("visitor_type") val visitorType: String?,
    @SerializedName("additional_visitor_no") val additionalVisitorNo: Int?,
    @SerializedName("ecommerce_category") val ecommerceCategory: String?,
    @SerializedName("visited_flat_count") val visitedFlatCount: Int?,
    @SerializedName("visitor") val visitor: Visitor?,
    @SerializedName("ecommerce_list") val ecommerceList: EcommerceList?,
    @SerializedName("notes") val notes: String? = null,
    var modifiedTime: String? = null

) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order is the parcel layout. For example, id = null and visitorId = 5 write the
        // ints 0 and 1, then the long 5. Adding a field means inserting it at the same position
        // here and in createFromParcel.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        if (visitorId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(visitorId)
        }
        // Strings need no flag because Parcel.writeString records null itself.
        out.writeString(inTime)
        out.writeString(outTime)
        out.writeString(vehicleNo)
        out.writeString(purpose)
        out.writeString(approvedBy)
        out.writeString(visitorType)
        if (additionalVisitorNo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(additionalVisitorNo)
        }
        out.writeString(ecommerceCategory)
        if (visitedFlatCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(visitedFlatCount)
        }
        // The nested object's fields follow its flag directly, so the reader must consume exactly
        // what visitor.writeToParcel wrote.
        if (visitor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            visitor.writeToParcel(out, flags)
        }
        if (ecommerceList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ecommerceList.writeToParcel(out, flags)
        }
        out.writeString(notes)
        out.writeString(modifiedTime)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VisitorDetails> {
        override fun createFromParcel(parcel: Parcel): VisitorDetails {
            // Kotlin evaluates arguments left to right, so each read lines up with the matching
            // constructor parameter and write step.
            return VisitorDetails(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Visitor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<EcommerceList>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VisitorDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorDetails> = Creator()
    }
}
