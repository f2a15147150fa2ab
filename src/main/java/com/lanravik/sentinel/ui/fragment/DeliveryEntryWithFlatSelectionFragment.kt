/*
 * Builds the delivery entry screen where a visitor is entered against one or more selected units.
 * onBindingCreated binds the layout to a view model built from the navigation arguments, limits
 * the name input, debounces the save button and hands each LiveData stream of the view model to
 * its own observer class, all tied to the view's lifecycle. The nested function classes drive the
 * unit list: UnitListBuilder renders the rows with a call and a remove callback. UnitCallClick
 * starts a call through callNumber, whose callback UnitCallAction asks the view model for the
 * knowlarityNumber. UnitRemoveAction edits entryState's unit list in place and republishes it.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyController
import com.lanravik.network.model.Unit
import com.lanravik.sentinel.R
import com.lanravik.sentinel.unitSelectionList
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.DebouncedClickListener
import com.lanravik.sentinel.util.callNumber
import com.lanravik.sentinel.util.createMessageDialog
import com.lanravik.sentinel.viewmodel.DeliveryEntryFlatSelectionViewModel
import app.databinding.DeliveryEntryFlatSelectionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DeliveryEntryWithFlatSelectionFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The navArgs delegate reads the fragment's arguments lazily on first access, so viewModel can
     * only be built once the arguments bundle is set.
     */
    private val navArgs by navArgs<DeliveryEntryForExistingFragmentArgs>()

    /**
     * Stays null until onBindingCreated runs; each new binding replaces it with a fresh dialog.
     */
    var loadingDialog: AlertDialog? = null

    /**
     * The view model is built from navArgs.visitorData on first access.
     */
    val viewModel: DeliveryEntryFlatSelectionViewModel by viewModel {
        parametersOf(navArgs.visitorData)
    }

    override val layoutId: Int
        get() = R.layout.layout_delivery_entry_with_flat_selction

    /**
     * The cast throws ClassCastException if layoutId inflates some other binding class; inside
     * with, this is the binding, so the fragment and its viewModel must be reached through the
     * labelled this.
     */
    override fun onBindingCreated(binding: ViewDataBinding) = with(binding as DeliveryEntryFlatSelectionBinding) {
        // Assigning a new array replaces every filter set in the layout XML, including a length
        // limit from android:maxLength.
        nameInput.filters = arrayOf(CharTypeInputFilter())
        setViewModelGroups(this@DeliveryEntryWithFlatSelectionFragment.viewModel)
        // Gives the layout's data binding expressions the same view model instance that the
        // observers below listen to.
        this.viewModel = this@DeliveryEntryWithFlatSelectionFragment.viewModel

        fragmentVisibility = View.GONE

        loadingDialog = requireContext().createMessageDialog("Loading...").apply {
            setMessage("Please wait...")
        }
        // Taps go through DebouncedClickListener with a 750 ms window before they reach
        // onClickEntryBtn.
        saveButton.setOnClickListener(DebouncedClickListener(750L) {
            this@DeliveryEntryWithFlatSelectionFragment.viewModel.onClickEntryBtn()
        })
        // Every observer is bound to viewLifecycleOwner, so LiveData drops it when the view is
        // destroyed, and a new view registers a fresh set.
        this@DeliveryEntryWithFlatSelectionFragment.viewModel
            .visitorEvent
            .observe(
                viewLifecycleOwner, DeliveryEntryFlatNavObserver(
                    this@DeliveryEntryWithFlatSelectionFragment
                )
            )
        // Inside with, this is the binding, so MultiTypeObserver receives both the binding and the
        // fragment.
        this@DeliveryEntryWithFlatSelectionFragment.viewModel
            .entryState
            .observe(
                viewLifecycleOwner, MultiTypeObserver(
                    4,
                    this,
                    this@DeliveryEntryWithFlatSelectionFragment
                )
            )
        this@DeliveryEntryWithFlatSelectionFragment.viewModel
            .errorState
            .observe(
                viewLifecycleOwner, ViewStateObserver(
                    this@DeliveryEntryWithFlatSelectionFragment,
                    2
                )
            )
        this@DeliveryEntryWithFlatSelectionFragment.viewModel
            .statusEvent
            .observe(
                viewLifecycleOwner, DeliveryFlatStatusObserver(
                    fragment = this@DeliveryEntryWithFlatSelectionFragment
                )
            )
        this@DeliveryEntryWithFlatSelectionFragment.viewModel
            .loadingEvent
            .observe(
                viewLifecycleOwner, DialogEventObserver<Any>(
                    this@DeliveryEntryWithFlatSelectionFragment
                )
            )
        this@DeliveryEntryWithFlatSelectionFragment.viewModel
            .errorMessageEvent
            .observe(
                viewLifecycleOwner,
                DeliveryFlatSelectionToastObserver(this@DeliveryEntryWithFlatSelectionFragment)
            )
        this@DeliveryEntryWithFlatSelectionFragment.viewModel
            .imageEvent
            .observe(
                viewLifecycleOwner, OpenUriEventObserver()
            )
        this@DeliveryEntryWithFlatSelectionFragment.viewModel
            .uploadingEvent
            .observe(
                viewLifecycleOwner, DeliveryDialogObserver(
                    fragment = this@DeliveryEntryWithFlatSelectionFragment
                )
            )
        this@DeliveryEntryWithFlatSelectionFragment.viewModel
            .knowlarityNumber
            .observe(
                viewLifecycleOwner, DeliveryEntryCallObserver(
                    this@DeliveryEntryWithFlatSelectionFragment
                )
            )
    }

    // Builds the unit rows of the list, each with a call and a remove action.
    internal class UnitListBuilder(
        private val unitList: List<Unit>,
        private val fragment: DeliveryEntryWithFlatSelectionFragment
    ) : (EpoxyController) -> kotlin.Unit {

        /**
         * Each build passes rows from the list captured at construction, and each row shares one
         * new pair of callbacks that both point back to the fragment.
         */
        override operator fun invoke(withModels: EpoxyController) {
            withModels.unitSelectionList(
                unitList,
                UnitCallClick(
                    fragment = fragment
                ),
                UnitRemoveAction(
                    fragment = fragment
                )
            )
        }
    }

    internal class UnitCallClick(
        private val fragment: DeliveryEntryWithFlatSelectionFragment
    ) : (Unit?) -> kotlin.Unit {
        /**
         * A null unit or a unit without a phone number does nothing; otherwise callNumber gets
         * UnitCallAction to run with the numbers.
         */
        override operator fun invoke(unit: Unit?) {
            unit?.phoneNumber?.let {
                fragment.callNumber(
                    toNumber = it,
                    onNumber = UnitCallAction(
                        fragment = fragment
                    )
                )
            }
        }
    }

    internal class UnitCallAction(
        private val fragment: DeliveryEntryWithFlatSelectionFragment
    ) : Function2<String, String, kotlin.Unit> {
        /**
         * toNumber is passed on as ownerPhoneNumber and phoneNumber as fromNumber.
         */
        override fun invoke(toNumber: String, phoneNumber: String) {
            fragment.viewModel.getKnowlarityNumber(
                ownerPhoneNumber = toNumber,
                fromNumber = phoneNumber
            )
        }
    }

    internal class UnitRemoveAction(
        private val fragment: DeliveryEntryWithFlatSelectionFragment
    ) : Function2<Unit?, Int, kotlin.Unit> {
        /**
         * The list is changed in place and the same object is set back so that LiveData notifies
         * observers; this must run on the main thread. unitList must be a MutableList at runtime,
         * and index must lie in 0 until size, or removeAt throws. For example, with three units,
         * index 1 removes the middle one and the last moves to index 1. A null value stays null.
         */
        override fun invoke(unit: Unit?, index: Int) {
            fragment.viewModel.entryState.value = fragment.viewModel.entryState.value?.apply {
                (unitList as MutableList<Unit>?)?.removeAt(index)
            }
        }
    }
}
