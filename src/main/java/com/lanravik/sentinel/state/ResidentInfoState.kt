/*
 * Holds one snapshot of a resident search screen: the chosen search option, the selected flat,
 * owner, parking and vehicle values with their ids, the visibility of each section, count texts
 * and result lists. The @Parcelize annotation generates the Parcelable code, so an instance can be
 * written to a Bundle.
 */
package com.lanravik.sentinel.state

import android.os.Parcelable
import android.view.View
import com.lanravik.network.model.FindParkingModel
import com.lanravik.network.model.Unit
import com.lanravik.network.model.VehicleSetup
import kotlinx.parcelize.Parcelize

/**
 * By default only the flat section is VISIBLE and the others are GONE. The var text fields can be
 * changed in place, while the val fields change only through copy().
 */
@Parcelize
data class ResidentInfoState(
    var selectedOption: String = "",
    val selectedUnitId: Long? = null,
    val flatSectionVisibility: Int = View.VISIBLE,
    var selectFlatText: String = "",
    var selectedOwner: String = "",
    val selectedOwnerId: Long? = null,
    val ownerSectionVisibility: Int = View.GONE,
    var selectedParkingNo: String = "",
    val selectedParkingId: Long? = null,
    val parkingSectionVisibility: Int = View.GONE,
    var selectedVehicleNo: String = "",
    val vehicleSectionVisibility: Int = View.GONE,
    val userName: String = "",
    val flatCount: String = "",
    val parkingSpaceCount: String = "",
    val vehicleCount: String = "",
    val residentInfoSectionVisibility: Int = View.GONE,
    val flatList: List<Unit>? = listOf(),
    val parkingSpaceList: List<FindParkingModel.ParkingSpaces>? = listOf(),
    val vehicleList: List<VehicleSetup>? = listOf(),
    val searchType: Int = 0
) : UiState, Parcelable
