package com.lanravik.sentinel.ui.fragment

import com.lanravik.sentinel.R
import com.lanravik.sentinel.vehicleListing
import app.databinding.ListBinding

class VehicleSearchFragment : BaseFragment<ListBinding>() {

    lateinit var list: ArrayList<VehicleListItem>

    override fun setupUi(binding: ListBinding) {
        // A fixed sample list, rebuilt on every setupUi.
        list = ArrayList()
        list.add(VehicleListItem("Alex Carter", "WB 24A C2920", true, 0))
        list.add(VehicleListItem("Sam Rivera", "WB 24A C1958", false, 1))
        list.add(VehicleListItem("Alex Carter", "WB 24A C2920", true, 2))
        list.add(VehicleListItem("Sam Rivera", "WB 24A C1958", false, 3))

        binding.recyclerView.withModels {
            for (item in list)
                vehicleListing {
                    // Names and plates repeat, so the distinct ids 0–3 keep each Epoxy model
                    // unique.
                    id(item.id)
                    setVehicle(item)
                }
        }
    }

    override val layoutRes: Int
        get() = R.layout.list

}
