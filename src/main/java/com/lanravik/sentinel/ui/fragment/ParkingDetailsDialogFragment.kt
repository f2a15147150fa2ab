/*
 * Shows a found-parking response in a dialog the user cannot dismiss by back press or outside
 * touch. The dialog holds two lists built from the response passed to the constructor. The first
 * has one row per unit. The second lists every parking space of every unit in one flat list. A
 * null response or a null unit list gives empty lists. Clicks on the image go to
 * AddButtonClickListener, and the dialog is sized to 90 on each start.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.DualRecyclerBinding
import com.lanravik.network.model.FindParkingModel
import com.lanravik.sentinel.ParkingListingBindingModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.UnitListingModel
import com.lanravik.sentinel.util.setDialogSize

class ParkingDetailsDialogFragment(val response: FindParkingModel.Response?): DialogFragment() {

    private lateinit var binding: DualRecyclerBinding


    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws ClassCastException if the layout's generated binding is not a
        // DualRecyclerBinding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parking_details_dialog, container, false) as DualRecyclerBinding
        this.isCancelable = false

        // One model per unit of the response
        binding.unitList.withModels {
            // Rows are keyed by unit id, so each unit id must be unique within the list.
            response?.unit?.forEach { unit ->
                UnitListingModel().id(unit.id).unit(unit).addTo(this)
            }
        }

        binding.image.setOnClickListener(AddButtonClickListener(this, 5))

        // One model per parking space across all units
        binding.recyclerView.withModels {
            // Units whose parkingSpaces is null add nothing; for example, units with 2 and 3
            // spaces give 5 rows.
            response?.unit?.forEach { unit ->
               unit.parkingSpaces?.forEach { parking ->
                ParkingListingBindingModel().id(parking.id).setParkingSpaces(parking).addTo(this)
               }
            }
        }

        return binding.root

    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart, so it is applied again each time the fragment starts.
        setDialogSize(90)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
