package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.ImageView
import app.databinding.RegularVisitorCheckOutBinding
import com.airbnb.epoxy.EpoxyController
import com.lanravik.network.model.GatePass
import com.lanravik.paging.PageData
import com.lanravik.sentinel.gatePassItem

/**
 * Builds the gate pass rows of the regular-visitor check-out screen from one page: one row per
 * pass, keyed by its position, whose image opens the pass picture. The content group is shown
 * once a page has passes.
 */
class RegularVisitorCheckOutController(
    private val page: PageData<*>?,
    private val binding: RegularVisitorCheckOutBinding,
    private val fragment: RegularVisitorCheckOutFragment
) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        val items = page?.items ?: return
        with(controller) {
            items.forEachIndexed { index, pass ->
                pass as GatePass
                gatePassItem {
                    id(index.toString() + "EPOXY_FLAG")
                    setGatePass(pass)
                    setOnClickImage { view ->
                        val url = pass.imageUrl
                        if (view != null && url != null) fragment.showImage(view as ImageView, url)
                    }
                }
            }
        }
        if (items.isNotEmpty()) {
            binding.contentGroup.visibility = View.VISIBLE
        }
    }
}
