/*
 * Shows a fixed set of four VehicleListItem entries in an Epoxy-backed RecyclerView, building the
 * list in onBindingCreated and emitting one vehicleListing model per item.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.databinding.ViewDataBinding
import com.lanravik.sentinel.R
import com.lanravik.sentinel.vehicleListing
import app.databinding.ListBinding

class VehicleSearchFragment : BaseFragment() {

    lateinit var list: ArrayList<VehicleListItem>

    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        val binding = viewBinding as ListBinding
        // The list is recreated on each binding, so every new view starts from the same four
        // entries.
        list = ArrayList()
        list.add(VehicleListItem("Alex Carter", "WB 24A C2920", true, 0))
        list.add(VehicleListItem("Sam Rivera", "WB 24A C1958", false, 1))
        list.add(VehicleListItem("Alex Carter", "WB 24A C2920", true, 2))
        list.add(VehicleListItem("Sam Rivera", "WB 24A C1958", false, 3))

        // Each item's id becomes the Epoxy model id; ids 0 to 3 keep models distinct even though
        // entries repeat the same name and plate.
        binding.recyclerView.withModels {
            for (item in list)
                vehicleListing {
                    id(item.id)
                    setVehicle(item)
                }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_vehicle_search

}
