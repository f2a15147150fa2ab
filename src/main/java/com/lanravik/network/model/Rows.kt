/*
 * Models one regular-visitor row from Gson (id, code, service-provider flag, visitor, unit
 * associations, category) and writes it to an Android Parcel field by field. Each nullable value
 * is preceded by a 0/1 marker, and nested objects write their own fields inline, so the reader
 * must consume them in exactly this order.
 */
package com.lanravik.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Rows(
	@SerializedName("id") val id: Long? = null,
	@SerializedName("verification_code") val verificationCode: String? = null,
	@SerializedName("is_service_provider") val isServiceProvider: Int? = null,
	@SerializedName("visitor") val visitor: Visitor? = null,
	@SerializedName("regular_visitor_unit_associations") val regularVisitorUnitAssociations: List<VisitorLogModel.VisitorUnitAssociations>? = listOf(),
	@SerializedName("category") val category: RegularVisitorCategory? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			if (id == null) writeInt(0) else {
				writeInt(1)
				writeLong(id)
			}
			writeString(verificationCode)
			if (isServiceProvider == null) writeInt(0) else {
				writeInt(1)
				writeInt(isServiceProvider)
			}
			if (visitor == null) writeInt(0) else {
				writeInt(1)
				visitor.writeToParcel(parcel, flags)
			}
			// A null list writes only 0, while an empty list writes 1 then size 0, so after a
			// round trip it comes back empty rather than null. For two associations the stream is
			// 1, 2, then both entries.
			if (regularVisitorUnitAssociations == null) writeInt(0) else {
				writeInt(1)
				writeInt(regularVisitorUnitAssociations.size)
				regularVisitorUnitAssociations.forEach { associations ->
					associations.writeToParcel(parcel, flags)
				}
			}
			if (category == null) writeInt(0) else {
				writeInt(1)
				category.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Rows> {
		override fun createFromParcel(parcel: Parcel): Rows {
			// Arguments are read in declaration order, mirroring writeToParcel; a mismatch here
			// would shift every later read.
			return Rows(
				parcel.readInt().let { if (it == 0) null else parcel.readLong() },
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else Visitor.CREATOR.createFromParcel(parcel) },
				parcel.readInt().let { if (it == 0) null else (0 until parcel.readInt()).map { parcelableCreator<VisitorLogModel.VisitorUnitAssociations>().createFromParcel(parcel) } },
				parcel.readInt().let { if (it == 0) null else RegularVisitorCategory.CREATOR.createFromParcel(parcel) }
			)
		}

		override fun newArray(size: Int): Array<Rows?> {
			return arrayOfNulls(size)
		}
	}
}
