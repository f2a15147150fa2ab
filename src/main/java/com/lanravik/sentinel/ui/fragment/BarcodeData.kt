/*
 * Wraps a BarcodeResult as a Parcelable, so it can be put in a Bundle or Intent.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Parcel
import android.os.Parcelable
import scan.BarcodeResult

data class BarcodeData(
    val data: BarcodeResult
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue only handles types Parcel knows, such as Parcelable or Serializable, and
        // writing throws for any other BarcodeResult.
        parcel.writeValue(data)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BarcodeData> {
        override fun createFromParcel(parcel: Parcel) = BarcodeData(
            parcel.readValue(BarcodeData::class.java.classLoader) as BarcodeResult
        )
        override fun newArray(size: Int) = arrayOfNulls<BarcodeData>(size)
    }

}
