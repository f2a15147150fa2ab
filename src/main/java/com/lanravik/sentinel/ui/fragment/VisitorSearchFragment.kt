/*
 * Searches for a visitor by mobile number while the user types, with the entryFlag navigation
 * argument passed to the view model. The search field gets focus and the keyboard on creation.
 * Text changes are debounced and passed to findVisitorByMobileNumber. A loading dialog follows
 * state.isSearchOnProgress, and navigationLiveData goes to VisitorSearchObserver.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.BindingAdapters.createMessageDialog
import com.lanravik.sentinel.util.toggleKeyboard
import com.lanravik.sentinel.viewmodel.VisitorSearchViewModel
import app.databinding.VisitorSearchBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.lanravik.sentinel.state.observeEvent

class VisitorSearchFragment : BaseFragment() {

    val navArgs: VisitorSearchArgs by navArgs()
    private val viewModel: VisitorSearchViewModel by viewModel { parametersOf(navArgs.entryFlag) }
    var loadingDialog: AlertDialog? = null

    override val layoutId get(): Int {
        return R.layout.fragment_visitor_search
    }

    override fun onBindingCreated(binding: ViewDataBinding) {

        val b = binding as VisitorSearchBaseBinding
        fragmentVisibility = View.GONE
        setViewModelGroups(viewModel)
        b.viewModel = viewModel

        loadingDialog =
            createMessageDialog(requireContext(), "Loading...")

        val editText = b.searchInput
        editText.requestFocus()
        toggleKeyboard(requireActivity())

        subscriptionBag.add(
                editText.textChanges()
                        .skip(1)
                        .debounce(930L, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { it.toString() }
                        .subscribe { viewModel.findVisitorByMobileNumber(it) }
        )

        viewModel.state.observe(viewLifecycleOwner) { state ->
            b.root.post {
                if (state.isSearchOnProgress) {
                    loadingDialog?.show()
                } else
                    loadingDialog?.cancel()
            }
        }

        // The search outcome opens the entry screen for this flow (known or new visitor,
        // personal or delivery).
        viewModel.navigationLiveData.observe(viewLifecycleOwner, VisitorSearchObserver(this))
    }

}
