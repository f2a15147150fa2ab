/*
 * Shows the stored alerts in a list backed by AlertsViewModel and lets the user search and clear
 * them. onBindingCreated hands the view model to the binding, resets the new-alert flag and asks
 * the view model for the list. It also starts the search listeners and observes alertsState. On
 * each emission it either shows the empty image or rebuilds the rows from
 * viewModel.filteredList(). Clearing all alerts or a single alert goes through a confirmation
 * dialog, whose Ok calls clearList or deleteAlert(visitorId).
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.AlertPref
import com.lanravik.sentinel.AlertListingModel_
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.model.AlertsEntity
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.util.TextChangedWatcher
import com.lanravik.sentinel.util.negativeButton
import com.lanravik.sentinel.util.positiveButton
import com.lanravik.sentinel.util.showDialog
import com.lanravik.sentinel.viewmodel.AlertsViewModel
import app.databinding.AlertsBinding
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A fragment that lists the stored alerts and lets the user search and clear them.
 *
 * @see BaseFragment
 */
class AlertsFragment : BaseFragment() {

    val viewModel: AlertsViewModel by viewModel()

    private lateinit var addButton : TextView

    /**
     * Replaced with a copy of each non-empty list from alertsState; null or empty emissions leave
     * the previous value in place.
     */
    var alerts : ArrayList<AlertsEntity> = ArrayList()

    override val layoutId get() = R.layout.fragment_alerts

    override fun onBindingCreated(binding: ViewDataBinding) {
        (binding as AlertsBinding).viewModel = viewModel

        (activity as? MainActivity)?.updateMenuIcon(false)

        // Marks pending alerts as seen once this screen binds, alongside the menu icon update
        // above.
        AlertPref.newAlert = false

        AppLogger.log("incomingAlert")

        viewModel.fetchAlertList()

        searchAlerts(binding)

        // addButton is the clearAllButton view, relabelled here so that it clears every alert
        // after confirmation.
        addButton = clearAllButton
        addButton.text = getString(R.string.clear_all_alerts)
        addButton.setOnClickListener{
            showAlertDialog()
        }

        viewModel.alertsState.observe(viewLifecycleOwner, Observer {
            // Rows are built from filteredList(), not from the emitted list, so a non-empty store
            // with an empty filtered result still shows the empty image.
            if(!(it?.list.isNullOrEmpty())){
                alerts = ArrayList(it?.list!!)

                if(!viewModel.filteredList().isNullOrEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.imageView.visibility = View.GONE
                    viewModel.filteredList()?.let {
                        populateAlertList(binding, it)
                    }
                }else{
                    binding.recyclerView.visibility = View.GONE
                    binding.imageView.visibility = View.VISIBLE
                }
            }else{
                binding.recyclerView.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE
            }
        })

    }

    /**
     * Two listeners watch the same EditText. The Rx stream calls searchList once input has been
     * quiet for 930 ms, so typing "ab" quickly yields a single searchList("ab"). The watcher shows
     * or hides the cross icon at once. The subscription lives in subscriptionBag.
     */
    private fun searchAlerts(binding: AlertsBinding) {
        // Search only after the user has stopped typing for a moment
        subscriptionBag.add(
            binding.root.findViewById<EditText>(R.id.etSearch).textChanges()
                .debounce(930, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .subscribe { viewModel.searchList(it) }
        )

        binding.root.findViewById<EditText>(R.id.etSearch).addTextChangedListener(TextChangedWatcher { text ->
            binding.root.findViewById<ImageView>(R.id.iv_cross_icon).apply {
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE

                // The click listener is set again on every text change. Clearing the text hides
                // the icon through this watcher and, after the debounce, runs searchList("").
                setOnClickListener {
                    binding.root.findViewById<EditText>(R.id.etSearch).setText("")
                }
            }
        })
    }

    /**
     * withModels rebuilds every row from alertsList, keyed by visitorId. alert.time is read as
     * epoch milliseconds, so 14:05 local time renders as "02:05 PM" under the hh:mm a pattern.
     */
    fun populateAlertList(binding: AlertsBinding, alertsList: List<AlertsEntity>) {
        binding.recyclerView.withModels {
            alertsList.forEach { alert ->
                AlertListingModel_()
                    .id(alert.visitorId)
                    .alerts(alert)
                    .onClickClear(View.OnClickListener {
                        showPopUp(alert.visitorId)
                    })
                    .date(SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(Date(alert.time)))
                    .time(SimpleDateFormat("hh:mm a", Locale.ROOT).format(Date(alert.time)))
                    .addTo(this)
            }
        }
    }

    /**
     * Ok runs clearList on the view model; Cancel has no onClick of its own here.
     */
    fun showAlertDialog() {
        showDialog {
            title = "Confirmation"
            message = "All alerts will be cleared!"
            positiveButton {
                text = "Ok"
                onClick = {
                    viewModel.clearList()
                }
                // The cancel button is set up while the positive button is configured
                negativeButton {
                    text = "Cancel"
                }
            }
        }
    }

    /**
     * Same confirmation flow as showAlertDialog, but Ok deletes only the alert with this
     * visitorId.
     */
    fun showPopUp(visitorId: String) {
        showDialog {
            title = "Confirmation"
            message = "Alert will be cleared!"
            positiveButton {
                text = "Ok"
                onClick = {
                    viewModel.deleteAlert(visitorId)
                }
                // The cancel button is set up while the positive button is configured
                negativeButton {
                    text = "Cancel"
                }
            }
        }
    }
}
