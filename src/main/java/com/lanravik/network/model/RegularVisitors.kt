/*
 * Carries a regular visitor's id, verification code and category from Gson and flattens them into
 * an Android Parcel; writeToParcel and createFromParcel must keep the same field order.
 */
package com.lanravik.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegularVisitors(
	@SerializedName("id") val id: Int? = null,
	@SerializedName("verification_code") val verificationCode: String? = null,
	@SerializedName("category") val category: RegularVisitorCategory? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			// Each nullable field gets a 0/1 presence marker first, so a null id writes just 0 and
			// the reader skips its int; category then writes its own fields inline.
			if (id == null) writeInt(0) else {
				writeInt(1)
				writeInt(id)
			}
			writeString(verificationCode)
			if (category == null) writeInt(0) else {
				writeInt(1)
				category.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RegularVisitors> {
		override fun createFromParcel(parcel: Parcel): RegularVisitors {
			return RegularVisitors(
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else RegularVisitorCategory.CREATOR.createFromParcel(parcel) }
			)
		}

		override fun newArray(size: Int): Array<RegularVisitors?> {
			return arrayOfNulls(size)
		}
	}
}
