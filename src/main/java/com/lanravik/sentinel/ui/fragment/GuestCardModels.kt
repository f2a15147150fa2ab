/*
 * Builds one bound card model for each guest with a non-null id and adds it to the Epoxy
 * controller it is invoked with.
 */
package com.lanravik.sentinel.ui.fragment

import com.lanravik.sentinel.ui.adapter.DispatchClickListener
import com.airbnb.epoxy.EpoxyController
import com.lanravik.network.model.Guest
import com.lanravik.sentinel.GuestListBindingModel_

class GuestCardModels(private val list : List<Guest>, private val fragment: GuestListFragment) : (EpoxyController) -> Unit {

    override fun invoke(withModels: EpoxyController) {

        val viewModel = fragment.viewModel

        list.withIndex().forEach {

            if(it.value.id != null) {

                GuestListBindingModel_().apply {

                    // The id comes from the list position, so ids are unique within one build.
                    // Skipped guests leave gaps in the numbering.
                    id("${it.index}EPOXY_FLAG")
                    setGuest(it.value)
                    setOnClickViewItem(DispatchClickListener(viewModel, it.index, it.value, 2))

                }.addTo(withModels)

            }

        }

    }

}
