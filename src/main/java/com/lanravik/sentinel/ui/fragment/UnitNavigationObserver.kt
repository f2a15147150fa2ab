/*
 * Turns a unit navigation event into the next screen for the flow that opened the unit picker. A
 * null event, or null content from getContentIfNotHandled, ends handling. The navigationFlag from
 * the fragment's nav arguments picks the branch. Most branches pass state.visitorData forward
 * under a key for that destination and set popUpTo with inclusive true. The details-edit flow
 * instead returns the data as a fragment result and pops back. A null or unknown flag does
 * nothing.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.lanravik.network.model.Unit
import com.lanravik.network.model.VehicleEntry
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.UnitNavigationState
import com.lanravik.sentinel.util.safeNavigate
import logging.AppLogger

class UnitNavigationObserver<T>(
     private val fragment:SelectUnitHolderFragment
) : Observer<T> {

     override fun onChanged(value:T) {
        // The cast is unchecked, and a null value is allowed.
        val navData = (value as Event<UnitNavigationState>?)?.getContentIfNotHandled()
        navData?.let { state ->

            AppLogger.log("Hi Navigation")
            // The flag is read from the fragment's arguments, not from the event, so the same
            // event can route to different screens depending on how the picker was opened.
            when(fragment.navArgs.visitorData?.navigationFlag) {
                "PERSONAL_VISITOR_ENTRY" -> {
                    // With inclusive true, setPopUpTo also removes the entry matching the given
                    // id.
                    fragment.safeNavigate(
                        R.id.action_select_unit_to_personal_visitor,
                        bundleOf("visitorData" to state.visitorData),
                        NavOptions.Builder()
                            .setPopUpTo(R.id.action_select_unit_to_personal_visitor, true)
                            .build()
                    )
                }
                "REGULAR_VISITOR_DETAILS_EDIT" -> {
                    // The edit flow sends its data back as a fragment result under "visitorData".
                    // It then pops to the regular visitor details destination
                    // (regularVisitorDetailsFragment), which stays on the stack because inclusive
                    // is false.
                    fragment.setFragmentResult(
                        "visitorData",
                        bundleOf("visitorData" to state.visitorData)
                    )
                    fragment.findNavController().popBackStack(R.id.regularVisitorDetailsFragment, false)
                }

                "REGULAR_VISITOR_ENTRY"-> {
                    AppLogger.log("This might be a problem")
                    // This branch stores the data under "addRegularVisitorState" rather than
                    // "visitorData", so the destination must read that key.
                    fragment.safeNavigate(
                        R.id.action_select_unit_to_regular_visitor,
                        bundleOf("addRegularVisitorState" to state.visitorData),
                        NavOptions.Builder()
                            .setPopUpTo(R.id.action_select_unit_to_regular_visitor, true)
                            .build()
                    )
                }
                "COMMERCIAL_VISITOR_ENTRY" -> {
                    // This branch navigates by the visitorEntry id and pops up to that same id,
                    // inclusive.
                    fragment.safeNavigate(
                        R.id.visitorEntry,
                        bundleOf("visitorData" to state.visitorData),
                        NavOptions.Builder()
                            .setPopUpTo(R.id.visitorEntry, true)
                            .build()
                    )
                }

                "VEHICLE_ENTRY" -> {
                    // The visitor data is repacked into a VehicleEntry; every field is null when
                    // visitorData is null. The cast on units checks only that it is a MutableList,
                    // not its element type.
                    fragment.safeNavigate(
                        R.id.action_select_unit_to_vehicle,
                        bundleOf("vehicleData" to VehicleEntry(
                            vehicleImage = state.visitorData?.vehicleLocalImage,
                            vehicleNumber = state.visitorData?.vehicleNumber,
                            vehicleType = state.visitorData?.vehicleType,
                            selectedCabProvider = state.visitorData?.selectedCabProvider,
                            unitList = state.visitorData?.units as MutableList<Unit>?,
                            imageUrlServer = state.visitorData?.vehicleImageForServer,
                            navigationFlag = state.visitorData?.navigationFlag
                        )),
                        NavOptions.Builder()
                            .setPopUpTo(R.id.action_select_unit_to_vehicle, true)
                            .build()
                    )
                }
                else -> {}
            }
        }

    }
}
