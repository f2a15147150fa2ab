/*
 * Collects vehicle entry inputs: image Uri, number, type, chosen cab company, units and an image
 * URL string for the server.
 */
package com.lanravik.sentinel.state

import android.net.Uri
import com.lanravik.network.model.CompanyList
import com.lanravik.network.model.Unit

data class VehicleEntryFlatSelectionState(
    val vehicleImage: Uri? = null,
    val vehicleNumber: String? = null,
    val vehicleType: Int? = null,
    val selectedCabProvider: CompanyList? = null,
    val unitList: List<Unit>? = ArrayList(),
    val imageUrlForServer: String? = null,
)
