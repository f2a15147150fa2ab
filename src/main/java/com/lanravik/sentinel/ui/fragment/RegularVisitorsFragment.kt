/*
 * Shows a searchable list of regular visitors and navigates to the details screen when one is
 * tapped. Pull-to-refresh, scroll handling, the add button and the loading and data observers are
 * each handed to helper classes built with this fragment or its binding and a numeric code. Search
 * text is debounced for 930 ms on the main thread, then either starts a search or arms searching,
 * depending on the view model's isSearching flag.
 */
package com.lanravik.sentinel.ui.fragment

import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.Rows
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.RegularVisitorsAdapter
import com.lanravik.sentinel.ui.activity.MultiStateObserver
import com.lanravik.sentinel.ui.activity.ObserverDispatcher
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.viewmodel.RegularVisitorsViewModel
import app.databinding.RegularVisitorsBinding
import app.ui.DialogClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

class RegularVisitorsFragment : BaseFragment(), RegularVisitorsAdapter.OnRegularVisitorClickListener {

    override val layoutId = R.layout.fragment_regular_visitors
    override var fragmentVisibility = View.GONE

    val viewModel: RegularVisitorsViewModel by viewModel()
    lateinit var regularVisitorsAdapter: RegularVisitorsAdapter

    override fun onRegularVisitorClick(data: Rows) {

        Log.d("RegularVisitorsFragment", data.toString())
        // The tapped row is passed whole to the details destination.
        safeNavigate(
            ToRegularVisitorDetailsDirections(
                data
            )
        )
    }

    override fun onBindingCreated(binding: ViewDataBinding) {

        val regularVisitorsBinding = binding as RegularVisitorsBinding
        regularVisitorsBinding.viewModel = viewModel
        setViewModelGroups(viewModel)
        regularVisitorsAdapter = RegularVisitorsAdapter(this)

        regularVisitorsBinding.refreshLayout.setOnRefreshListener(
            FragmentActionListener(
                2, regularVisitorsBinding, this@RegularVisitorsFragment
            )
        )

        regularVisitorsBinding.recyclerView.run {
            adapter = regularVisitorsAdapter
            addOnScrollListener(
                RegularVisitorsScrollListener(
                    false,
                    this@RegularVisitorsFragment
                )
            )
        }

        // The inherited clearAllButton is relabelled "ADD" and its click handler is replaced for
        // this screen.
        val addButton = clearAllButton
        addButton.text = "ADD"
        addButton.setOnClickListener(DialogClickListener(this, 9))

        subscriptionBag.add(
            regularVisitorsBinding.searchInput.textChanges()
                .debounce(930L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { filter -> filter.toString() }
                .subscribe { query ->
                    if (viewModel.isSearching) {
                        viewModel.findByQuery(query)
                    } else {
                        viewModel.isSearching = true
                        viewModel.clearData()
                    }
                })

        viewModel.loading.observe(viewLifecycleOwner, MultiStateObserver(regularVisitorsBinding, 7))
        viewModel.regularVisitorsLiveData.observe(
            viewLifecycleOwner, ObserverDispatcher(this, 3)
        )
    }

    companion object {
        const val defaultPosition = 0
        const val ZERO_VALUE = 0
    }
}
