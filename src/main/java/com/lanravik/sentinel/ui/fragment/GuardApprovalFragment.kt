/*
 * Lists pending visitor approvals from a pager and lets the guard approve, deny or view each
 * visitor. The view model is shared with the activity, so its pager and search state outlive this
 * fragment's view. onBindingCreated wires up paging, pull-to-refresh, a debounced search and the
 * observers, and each pager state change rebuilds the rows in populateList. Row buttons open
 * either a confirmation dialog or a details dialog, and both call back into the view model.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.guardApprovalListing
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.util.callNumber
import com.lanravik.sentinel.util.negativeButton
import com.lanravik.sentinel.util.positiveButton
import com.lanravik.sentinel.util.showDialog
import com.lanravik.sentinel.viewmodel.GuardApprovalListViewModel
import app.databinding.GuardApprovalListBinding
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class GuardApprovalFragment : BaseFragment() {

    val viewModel: GuardApprovalListViewModel by sharedViewModel()

    override var fragmentVisibility = View.GONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refreshing here rather than in onBindingCreated loads data once per fragment instance,
        // not again each time only the view is recreated.
        viewModel.pager.refresh()
    }

    override val layoutId get() = R.layout.fragment_guard_approval

    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as GuardApprovalListBinding
        setViewModelGroups(viewModel)
        binding.viewModel = viewModel
        binding.listView.attachPager(viewModel.pager)
        binding.refreshLayout.setOnRefreshListener(SearchAndRefreshHandler(this, binding))
        // region Observers
        viewModel.pager.source.state.observe(viewLifecycleOwner, FragmentBindingObserver(2, binding, this))

        /**
         * Knowlarity Call
         */
        viewModel.knowlarityNumberData.observe(viewLifecycleOwner, GuardApprovalCallObserver<Any>(this))

        // Search Disposable
        subscriptionBag.add(
            binding.searchInput
                .textChanges()
                .debounce(930L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe {
                    // The query is stored before searchVisitor is called so that the call runs
                    // with the latest text. The input must stay unchanged for 930 ms first, so
                    // fast typing produces one search for the final text.
                    viewModel.searchQuery = it
                    viewModel.searchVisitor()
                }
        )
        viewModel.pager.state.observe(viewLifecycleOwner) {
            populateList(binding, it.items)
        }

        /**
         * Message event
         */
        viewModel.messageEvent.observe(viewLifecycleOwner, GuardApprovalErrorObserver<Any>(this))
        // endregion Observers
        AppLogger.log("guardApprovalListViewModel ".plus(viewModel))
    }

    fun populateList(
        binding: GuardApprovalListBinding,
        list: List<GuardApprovalModel.GuardApprovalVisitor>
    ) {
        // withModels rebuilds every row on each call. id(item.id) gives each row a stable
        // identity, so the same visitor is matched across rebuilds.
        binding.listView.withModels {
            list.forEach { item ->

                guardApprovalListing {
                    id(item.id)
                    setGuardApproval(item)

                    // Approve and deny share one confirmation dialog. item.id must be non-null
                    // here, or the !! throws when the button is tapped.
                    setOnApprove { _ ->
                        showAlertPopup("AUTHORIZED", item.id!!.toLong())
                    }
                    setOnDeny { _ ->
                        showAlertPopup("DENIED", item.id!!.toLong())
                    }
                    setOnView { _ ->
                        ViewDetailsDialogFragment(item) {
                            // A missing number from the dialog becomes an empty string. The two
                            // numbers that callNumber yields go to getKnowlarityNumber, whose
                            // result arrives through the knowlarityNumberData observer.
                            callNumber(it.orEmpty()) { toNumber, phoneNumber ->
                                viewModel.getKnowlarityNumber(
                                    toNumber,
                                    phoneNumber
                                )
                            }
                        }.show(
                            childFragmentManager,
                            "ViewDetailsDialogFragment"
                        )
                    }
                }
            }
        }
    }

    fun showAlertPopup(authType: String, id: Long) {
        showDialog {
            title = "Confirmation"
            // Only the exact string "AUTHORIZED" gets the approve text; "DENIED" or any other
            // value falls through to the deny text.
            message = if (authType == "AUTHORIZED") {
                "Are you sure you want to approve this user?"
            } else {
                "Are you sure you want to deny this user?"
            }

            positiveButton {
                text = "Ok"
                // The same authType and id reach authorizeUser only when the guard confirms with
                // Ok.
                onClick = {
                    viewModel.authorizeUser(
                        authType,
                        id
                    )
                }
                negativeButton {
                    text = "Cancel"
                }
            }
        }
    }
}
