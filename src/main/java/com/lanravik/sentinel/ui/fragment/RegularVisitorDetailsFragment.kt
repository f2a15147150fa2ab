/*
 * Shows one regular visitor's record, taken from navigation arguments, and the flats linked to it.
 * The view model is built from the record's unit associations, and its unit list drives the
 * recycler adapter. Flats picked on another screen come back through a fragment result and are
 * handed to the view model with this record's id. The listener is registered in onCreate, and the
 * adapter is created in onBindingCreated before the observer is attached.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.BindingListAdapter
import com.lanravik.sentinel.adapter.MultiClickListener
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.viewmodel.RegularVisitorDetailsViewModel
import app.databinding.FragmentRegularVisitorDetailsBinding
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegularVisitorDetailsFragment: BaseFragment() {
    /**
     * Empties the map of cached views so no view is held after the layout is gone.
     */
    override fun clearViewCache() {
        cachedViews.clear()
    }

    private val cachedViews = mutableMapOf<Int, View>()
    private val navArgsLazy: RegularVisitorDetailsArgs by navArgs()
    /**
     * The getter always returns spanCount (8), and the setter discards any value assigned.
     */
    override var fragmentVisibility: Int
        get() = spanCount
        set(value) {}
    val args: RegularVisitorDetailsArgs
        get() = navArgsLazy
    lateinit var adapter: BindingListAdapter<com.lanravik.network.model.Unit>
    override val layoutId get() = R.layout.fragment_regular_visitor_details
    /**
     * The args are read when the view model is first used, so the fragment's navigation arguments
     * must be in place by then.
     */
    val viewModel: RegularVisitorDetailsViewModel by viewModel(
        parameters = {
            parametersOf(args.data.regularVisitorUnitAssociations)
        }
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same "visitorData" key names both the result and the parcelable inside it; a bundle
        // without that parcelable is ignored through ?.also.
        setFragmentResultListener("visitorData") { _, bundle ->
            bundle.getParcelable<Visitor>("visitorData")
                ?.also { viewModel.addFlats(it.units, args.data.id) }
        }
    }
    override fun onBindingCreated(binding: ViewDataBinding) {
        val binding = binding as FragmentRegularVisitorDetailsBinding
        AppLogger.log(args.data.toString())
        // The adapter is assigned here, before observing and before the recycler gets it; reading
        // the lateinit field earlier would throw.
        adapter = BindingListAdapter<com.lanravik.network.model.Unit>(R.layout.item_flats_info, UnitItemBinder(this))
        // Every emitted unit list replaces the rows.
        viewModel.unitsLiveData.observe(viewLifecycleOwner, FragmentSwitchObserver(this, 1))
        binding.rvFlatInfo.adapter = adapter
        // A null imageUrl, like a failed load, ends with image_01 displayed.
        Glide.with(binding.serviceProviderImage)
            .load(args.data.visitor?.imageUrl)
            .placeholder(R.drawable.image_01)
            .error(R.drawable.image_01)
            .into(binding.serviceProviderImage)
        binding.name.text = args.data.visitor?.firstName
        binding.categoryName.text = args.data.category?.categoryName
        // The phone number is shown through the masking adapter, not set as plain text.
        BindingAdapters.setMaskedText(binding.phoneNumber, args.data.visitor?.phoneNumber)
        binding.address.text = args.data.visitor?.address
        Glide.with(binding.capturedImage)
            .load(args.data.visitor?.aadhaarFront)
            .placeholder(R.drawable.image_01)
            .error(R.drawable.image_01)
            .into(binding.capturedImage)
        Glide.with(binding.thumbnailView)
            .load(args.data.visitor?.aadhaarBack)
            .placeholder(R.drawable.image_01)
            .error(R.drawable.image_01)
            .into(binding.thumbnailView)
        // The action button verifies this regular visitor; the card adds flats to it.
        binding.btnEdit.setOnClickListener(MultiClickListener(this, 7))
        binding.selectFlatsSection.setOnClickListener(ClearSearchClickListener(this, 4))
    }

    val spanCount = 8
    companion object {
        const val DEFAULT_INDEX = 0
    }

}
