/*
 * Two-tab screen that hosts WithoutVehicleFragment and WithVehicleFragment in a ViewPager and
 * tints the tab icons to mark which tab is selected. Both tab view models come from Koin's
 * sharedViewModel, so they are scoped to the activity and the tab fragments can share the same
 * instances. A visitor picked in either tab reaches this fragment through those models and is
 * forwarded to insideViewModel. The pagers are refreshed in onCreate, so they reload once per
 * fragment instance, not each time the view is rebuilt.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.lanravik.sentinel.util.TitledFragmentPagerAdapter
import com.lanravik.sentinel.viewmodel.VisitorDetailsViewModel
import com.lanravik.sentinel.viewmodel.WithVehicleViewModel
import com.lanravik.sentinel.viewmodel.WithoutVehicleViewModel
import app.databinding.TabsBinding
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.lanravik.sentinel.R

class InsideFragment : BaseFragment() {

    /**
     * Assigned in onBindingCreated; reading it before then throws.
     */
    lateinit var adapter: TitledFragmentPagerAdapter
    val withoutVehicleViewModel by sharedViewModel<WithoutVehicleViewModel>()
    val withVehicleViewModel by sharedViewModel<WithVehicleViewModel>()
    /**
     * Nullable and assigned from outside this class; while it is null, visitor picks are silently
     * dropped.
     */
    @JvmField var insideViewModel: VisitorDetailsViewModel? = null

    /**
     * 8 equals the value of View.GONE.
     */
    override var fragmentVisibility: Int = 8
        get() = field

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withVehicleViewModel.visitorPager.refresh()
        withoutVehicleViewModel.pager.refresh()
    }

    override val layoutId: Int
        get() = R.layout.fragment_inside
    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as TabsBinding
        // childFragmentManager nests the tab fragments under this fragment rather than the
        // activity.
        adapter = TitledFragmentPagerAdapter(childFragmentManager).apply {
            addFragment(
                    fragment = WithoutVehicleFragment(),
                    title = "Without Vehicle")
            addFragment(
                    fragment = WithVehicleFragment(),
                    title = "With Vehicle")
        }

        binding.viewPager.adapter = adapter
        // Builds one tab per adapter page, titled from addFragment, so the getTabAt calls below
        // return those tabs (null if a page is missing).
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // The selection listener only fires on later changes, so initial tints are set by hand:
        // tab 0 starts selected in the primary colour, tab 1 in the unselected tint.
        val tabAt = binding.tabLayout.getTabAt(0)
        tabAt?.let { tab ->
            tab.setIcon(R.drawable.ic_without_vehicle_normal)
            tab.icon?.setTint(ContextCompat.getColor(requireActivity(), R.color.theme_primary))
        }

        val vehicleTab = binding.tabLayout.getTabAt(1)
        vehicleTab?.let { tab ->
            tab.setIcon(R.drawable.ic_with_vehicle_normal)
            tab.icon?.setTint(ContextCompat.getColor(requireActivity(), R.color.tab_unselected_tint))
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting keeps the current tint, so nothing is done.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.icon?.setTint(ContextCompat.getColor(requireActivity(), R.color.tab_unselected_tint))
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.icon?.setTint(ContextCompat.getColor(requireActivity(), R.color.theme_primary))
            }
        })

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the models live on.
        withoutVehicleViewModel.selectedVisitor.observe(viewLifecycleOwner, Observer {
            insideViewModel?.updateVisitor(it)
        })

        withVehicleViewModel.visitorEvents.observe(viewLifecycleOwner, Observer {
            insideViewModel?.updateVisitor(it)
        })
        AppLogger.log("withOutVehicleViewModel $withoutVehicleViewModel\nwithVehicleViewModel $withVehicleViewModel\n")

    }

}
