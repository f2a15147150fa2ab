/*
 * Click listener tied to one commercial vehicle: each click wraps that vehicle in a new Event and
 * assigns it to the view model's vehicleEvents for its observers.
 */
package com.lanravik.sentinel.ui.helper

import android.view.View
import com.lanravik.network.model.CommercialVehicle
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.viewmodel.CommercialVehicleViewModel

class CommercialVehicleClickListener(
    private val viewModel: CommercialVehicleViewModel,
    private val commercialVehicle: CommercialVehicle,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.vehicleEvents.value = Event(commercialVehicle)
    }
}
