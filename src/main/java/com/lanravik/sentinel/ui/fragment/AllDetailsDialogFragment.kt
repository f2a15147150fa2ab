/*
 * Shows one visitor's details in a dialog, looked up by the visitor id kept in the fragment
 * arguments. onCreateView inflates the layout, asks AllDetailsViewModel to search by that id, then
 * observes the search state and the visitor-unit response. Each response goes to
 * bindVisitorDetails, which lists the units horizontally and shows or hides three cards depending
 * on whether the address, purpose and vehicle number are present.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.UnitListingModel
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.setDialogSize
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.AllDetailsViewModel
import app.databinding.AllDetailsBinding
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllDetailsDialogFragment() : DialogFragment() {

    // The visitor id travels in the arguments, so the fragment manager can make the dialog again
    // (after rotation or a process restart) with the no-argument constructor.
    constructor(visitorId: Long?) : this() {
        arguments = bundleOf("visitorId" to visitorId)
    }

    /**
     * This is read from the arguments on each access, and it is null when the key is missing or
     * was stored as null.
     */
    private val visitorId get() = arguments?.get("visitorId") as Long?

    lateinit var binding: AllDetailsBinding
    private val viewModel: AllDetailsViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        AppLogger.log("VisitorId: $visitorId")

        // bindVisitorDetails reads this lateinit binding, so it must be assigned before any
        // observer can deliver a value.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_all_details_dialog,
            container,
            false
        )


        binding.avatarImage.setOnClickListener { dismiss() }

        binding.detailsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        viewModel.searchAllDetails(visitorId.toString())
        viewModel.searchStateView.observe(this, SwitchingStateObserver(this, 0))

        // Each new response runs the binding again, so the list and cards follow the latest data.
        viewModel.visitorUnitAssociation.observe(this) {
            bindVisitorDetails(this, it)
        }



        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the size is applied again each time the dialog becomes
        // visible.
        setDialogSize()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val DEFAULT_INDEX = 0

        // Fills the unit list and shows only the detail cards that have a value.
        fun bindVisitorDetails(
            allDetailsDialogFragment: AllDetailsDialogFragment,
            visitor: WithAndWithoutVehicleVisitorModel.GetVisitorUnitAssociationResponse
        ) {

            val unitAssociation = visitor.visitorUnitDetails
            // A null or empty unit list leaves the list's models as they were.
            if (!unitAssociation.isNullOrEmpty()) {

                // withModels rebuilds the list's models, and each row's model id is the unit id,
                // which Epoxy uses to match rows across rebuilds.
                allDetailsDialogFragment.binding.detailsList.withModels {
                    unitAssociation.forEach { unit ->
                        UnitListingModel(
                        ).id(unit.id).unit(unit.unit).addTo(this)
                    }
                }
            }

            val visitorDetails = visitor.visitorDetails
            // The ?. chain turns a missing visitorDetails or visitor into null, which
            // isNullOrEmpty treats as empty, so the card is hidden.
            if (visitorDetails?.visitor?.address.isNullOrEmpty()) {
                allDetailsDialogFragment.binding.actionCard.hide()
            } else {
                allDetailsDialogFragment.binding.actionCard.show()
                allDetailsDialogFragment.binding.titleText.text = visitorDetails?.visitor?.address
            }


            if (visitorDetails?.purpose.isNullOrEmpty()) {
                allDetailsDialogFragment.binding.detailsCard.hide()
            } else {
                allDetailsDialogFragment.binding.detailsCard.show()
                allDetailsDialogFragment.binding.subtitleText.text = visitorDetails?.purpose
            }

            // The vehicle number follows the same rule, so a visitor with no vehicle number gets
            // no summary card.
            if (visitorDetails?.vehicleNo.isNullOrEmpty()) {
                allDetailsDialogFragment.binding.summaryCard.hide()
            } else {
                allDetailsDialogFragment.binding.summaryCard.show()
                allDetailsDialogFragment.binding.countText.text = visitorDetails?.vehicleNo
            }

        }
    }
}
