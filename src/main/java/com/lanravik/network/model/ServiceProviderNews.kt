/*
 * Wraps a single optional id from Gson and parcels it as a 0/1 presence flag followed by the long
 * when present.
 */
package com.lanravik.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceProviderNews(
	@SerializedName("id") val id: Long? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with (parcel) {
			if (id == null) writeInt(0)
			else {
				writeInt(1)
				writeLong(id)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ServiceProviderNews> {
		override fun createFromParcel(parcel: Parcel): ServiceProviderNews {
			// A flag of 0 gives a null id without reading the long; any other value reads it.
			return ServiceProviderNews(
				parcel.readInt().let { if (it == 0) null else parcel.readLong() }
			)
		}

		override fun newArray(size: Int): Array<ServiceProviderNews?> {
			return arrayOfNulls(size)
		}
	}
}
