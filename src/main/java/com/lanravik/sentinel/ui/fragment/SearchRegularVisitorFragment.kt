/*
 * Searches regular visitors by mobile number. After typing stops for 930 ms and the input holds
 * exactly 10 characters, the number goes to the view model's findByMobile, and "View All" calls it
 * with an empty string. Loading events show or dismiss a dialog, and search results go to
 * SearchVisitorResultObserver.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.createMessageDialog
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.viewmodel.SearchRegularVisitorViewModel
import app.databinding.SearchInputBinding
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lanravik.sentinel.util.safeNavigate

class SearchRegularVisitorFragment : BaseFragment() {

    val viewModel: SearchRegularVisitorViewModel by viewModel()
    private lateinit var viewAllButton: TextView
    @JvmField var loadingDialog: AlertDialog? = null
    private var visibility = View.GONE

    /**
     * The keyboard is hidden before the view is torn down.
     */
    override fun onDestroyView() {
        activity?.hideKeyboardFromFocus()
        super.onDestroyView()
    }

    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as SearchInputBinding
        setViewModelGroups(viewModel)
        viewAllButton = clearAllButton
        activity?.let { loadingDialog = it.createMessageDialog("Loading...") }

        viewModel.mutableLoading.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    if (loadingDialog == null) activity?.let { a -> loadingDialog = a.createMessageDialog("Loading...") }
                    loadingDialog?.show()
                } else {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                }
            }
        })
        // Not found goes to enrolment with the number and token; found opens the visitor's details.
        viewModel.mutableNotFound.observe(viewLifecycleOwner, SearchVisitorResultObserver(this))

        // Focus is requested after 300 ms instead of at once.
        binding.searchInput.postDelayed({ binding.searchInput.requestFocus() }, 300)
        binding.clearButton.setOnClickListener {
            binding.searchInput.setText("")
            binding.searchInput.requestFocus()
        }
        viewAllButton.run {
            text = "View All"
            setOnClickListener {
                // An empty number is the request for all visitors.
                viewModel.findByMobile("")
            }
        }
        subscriptionBag.add(binding.searchInput
            .textChanges().map { it.toString() }
            .debounce(250 * 3 + 180, TimeUnit.MILLISECONDS)
            .filter { it.length == 10 }
            .subscribe {
             // This call runs on the debounce scheduler's thread.
             viewModel.findByMobile(it)
            })
    }

    override val layoutId: Int
        get() = R.layout.fragment_search_regular_visitor

    /**
     * The getter always returns View.GONE because visibility is never changed, and the setter
     * discards every write.
     */
    override var fragmentVisibility: Int
        get() = visibility
        set(value) {}
}
