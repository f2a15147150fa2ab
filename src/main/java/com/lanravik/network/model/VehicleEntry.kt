/*
 * Carries one vehicle entry as a Parcelable, whose parceling code the Parcelize plugin generates
 * so the entry can be passed between Android components.
 */
package com.lanravik.network.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleEntry(
    val vehicleImage: Uri? = null,
    val vehicleNumber: String? = null,
    val vehicleType: Int? = null,
    val selectedCabProvider: CompanyList? = null,
    val unitList: MutableList<Unit>? = mutableListOf(),
    val imageUrlServer: String? = null,
    val navigationFlag: String? = null
) : Parcelable
