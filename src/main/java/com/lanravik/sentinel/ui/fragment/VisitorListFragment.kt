/*
 * Shows two tabs, "Inside" and "Guard Approval", in a ViewPager and opens on the tab given by the
 * fragmentNumber argument. The VisitorDetailsViewModel comes from a named Koin scope and is handed
 * to InsideFragment, so the tab and this host share one instance. The scope is closed on
 * ON_DESTROY or when resultEvents emits true, and detailsEvents opens the check-out screen.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.TitledFragmentPagerAdapter
import com.lanravik.sentinel.viewmodel.VisitorDetailsViewModel
import app.databinding.TabPagerBinding
import androidx.lifecycle.LifecycleEventObserver
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import com.lanravik.sentinel.state.observeEvent

class VisitorListFragment : BaseFragment() {

    private val scope by lazy {
        // The fixed scope id means later instances reuse the same scope, and so the same view
        // model, until it is closed.
        GlobalContext.get().getOrCreateScope("VISITOR_INSIDE_LIST_SCOPE", named("VISITOR_INSIDE_LIST_SCOPE"))
    }
    private val viewModel: VisitorDetailsViewModel by lazy { scope.get() }
    private val navArgs: VisitorListArgs by navArgs()
    private lateinit var adapter: TitledFragmentPagerAdapter
    /**
     * Built when the fragment is constructed, so reading viewModel here creates the Koin scope
     * that early.
     */
    val insideFragment = InsideFragment().apply { insideViewModel = viewModel }
    private val guardApprovalFragment = GuardApprovalFragment()

    override val layoutId get(): Int {
        return R.layout.fragment_visitor_list
    }

    override var fragmentVisibility = View.GONE

    override fun onBindingCreated(binding: ViewDataBinding) {
        val b = (binding as TabPagerBinding)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.close()
        })

        adapter = TitledFragmentPagerAdapter(childFragmentManager)
        adapter.apply {
            addFragment(insideFragment, "Inside")
            addFragment(guardApprovalFragment, "Guard Approval")
        }
        b.viewPager.adapter = adapter
        b.tabLayout.setupWithViewPager(b.viewPager)
        // An out-of-range fragmentNumber gives a null tab, and the default tab stays selected.
        b.tabLayout.getTabAt(navArgs.fragmentNumber)?.select()

        viewModel.detailsEvents.observeEvent(viewLifecycleOwner) {
            // Navigates through the activity's nav_host_fragment controller, not this fragment's
            // own.
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(VisitorCheckOutDirections(it))
        }

        viewModel.resultEvents.observeEvent(viewLifecycleOwner) {
            if (it)
                scope.close()
        }

    }

}
