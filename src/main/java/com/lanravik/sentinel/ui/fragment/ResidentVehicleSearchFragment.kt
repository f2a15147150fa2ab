/*
 * Drives the resident vehicle search screen. Plate text goes to the view model as a search query,
 * and the units, users and parking spaces it returns arrive as events. Those events are copied
 * into drop-down states and then into ArrayAdapters on three inputs, and a picked entry goes back
 * as its index in the view model's list. Other observers, all tied to the view lifecycle, show the
 * loading dialog, error toasts, the search-by popup and the details screen.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.FindParkingModel
import com.lanravik.network.model.Unit
import com.lanravik.network.model.User
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.DropDownVisibilityState
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.createMessageDialog
import com.lanravik.sentinel.util.setGroupClickListeners
import com.lanravik.sentinel.util.showToast
import com.lanravik.sentinel.viewmodel.ResidentVehicleSearchViewModel
import app.databinding.VehicleSearchBinding
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lanravik.sentinel.util.safeNavigate

class ResidentVehicleSearchFragment : BaseFragment() {

    val viewModel: ResidentVehicleSearchViewModel by viewModel()
    /**
     * These adapters are replaced each time the matching drop-down state changes and stay null
     * until an activity is available.
     */
    internal var parkingAdapter: ArrayAdapter<FindParkingModel.ParkingSpaces>? = null
    internal var unitAdapter: ArrayAdapter<Unit>? = null
    internal var userAdapter: ArrayAdapter<User>? = null
    var listAdapter: ArrayAdapter<String>? = null
    var loadingDialog: AlertDialog? = null

    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as VehicleSearchBinding
        fragmentVisibility = View.GONE
        binding.viewModel = viewModel
        setViewModelGroups(viewModel)

        activity?.let { loadingDialog = it.createMessageDialog("Loading...") }
        // Re-wrapping the current state in a new Event lets the details screen open again even
        // when the state itself has not changed.
        binding.filterGroup.setGroupClickListeners {
            if (viewModel.residentInfoState.value != null) {
                viewModel.residentInfoEvent.value = Event(viewModel.residentInfoState.value!!)
            }
        }

        // Each drop-down state carries its list, and the adapter is rebuilt from that list.
        viewModel.parkingDropDown.observe(viewLifecycleOwner, { event ->
            event.parkingList.let {
                setupParkingAdapter(binding, it)
            }
        })
        viewModel.flatDropDown.observe(viewLifecycleOwner, { event ->
            event.unitList.let {
                setupUnitAdapter(binding, it)
            }
        })
        viewModel.ownerDropDown.observe(viewLifecycleOwner, { event ->
            event.ownerList.let {
                setupUserAdapter(binding, it)
            }
        })
        // Fires when the view model signals that a drop-down closed.
        viewModel.dropDownClosed.observe(viewLifecycleOwner, SearchFocusObserver<Any>(binding, this))

        // After each dismiss the dialog is dropped, and the next true value creates it again.
        viewModel.loading.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    if (loadingDialog == null) activity?.let { act -> loadingDialog = act.createMessageDialog("Loading...") }
                    loadingDialog?.show()
                } else {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                }
            }
        })
        // The click listener is reset on every emission and uses peekContent, so the popup still
        // gets its options after the event is handled.
        viewModel.searchByOptions.observe(viewLifecycleOwner, { event ->
            binding.makeInput.setOnClickListener { it.showListPopupWindow(viewModel, event.peekContent()) }
            event.getContentIfNotHandled()?.apply {
                val searchKey = this
                val searchOption = binding.makeInput
                searchOption.run {
                    // This takes the first option as the default text, so the options list is
                    // expected to hold at least one entry.
                    setText(searchKey[0])
                }
            }
        })
        // Each result event becomes a drop-down state with only the matching list set, which the
        // drop-down observers above then turn into an adapter.
        viewModel.unitsEvent.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.flatDropDown.value = DropDownVisibilityState(unitList = it)
            }
        })
        viewModel.usersEvent.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.ownerDropDown.value = DropDownVisibilityState(ownerList = it)
            }
        })
        viewModel.parkingSpacesEvent.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.parkingDropDown.value = DropDownVisibilityState(parkingList = it)
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                context.showToast(it)
            }
        })
        // A resident info event opens the details screen with that state.
        viewModel.residentInfoEvent.observe(viewLifecycleOwner, ResidentInfoObserver<Any>(this))
        // The debounce is 250 * 3 + 180 = 930 ms after the last keystroke, and shorter text is
        // dropped, so "AB" never reaches the view model.
        subscriptionBag.add(binding.plateInput.textChanges().map { it.toString() }.debounce(250 * 3 + 180, TimeUnit.MILLISECONDS)
            .filter { it.length >= 3 }
            .subscribe {
                // postValue is used because debounce emits on an Rx scheduler thread, not the main
                // thread.
                viewModel.searchQuery.postValue(it)
            })
    }

    /**
     * If no activity is attached, the previous userAdapter is reattached unchanged.
     */
    fun setupUserAdapter(baseBinding: VehicleSearchBinding, data: List<User>) {
        activity?.let {
            userAdapter = ArrayAdapter(it, R.layout.list_item, R.id.layout, data)
        }
        baseBinding.run {
            colorInput.setAdapter(userAdapter)
            // Posting the dismiss makes it run after setAdapter, which keeps the list closed until
            // the user opens it.
            colorInput.post { colorInput.dismissDropDown() }
            // The clicked User is looked up in viewModel.users with indexOf, so the index sent is
            // its place in that list, not its adapter position, and -1 if it is absent.
            colorInput.setOnItemClickListener { parent, _, position, _ ->
                viewModel?.run { sendColorDataByPosition(users.indexOf(parent.getItemAtPosition(position) as User)) }
            }
        }
    }

    /**
     * This follows the same steps as setupUserAdapter, but for the parking type input and the view
     * model's parkingSpaces list.
     */
    fun setupParkingAdapter(baseBinding: VehicleSearchBinding, parkingList: List<FindParkingModel.ParkingSpaces>) {
        activity?.let {
            parkingAdapter = ArrayAdapter(it, R.layout.list_item, R.id.layout, parkingList)
        }
        baseBinding.run {
            typeInput.setAdapter(parkingAdapter)
            typeInput.post { typeInput.dismissDropDown() }
            typeInput.setOnItemClickListener { parent, _, position, _ ->
                viewModel?.run { sendParkingDataByPosition(parkingSpaces.indexOf(parent.getItemAtPosition(position) as FindParkingModel.ParkingSpaces)) }
            }
        }
    }

    /**
     * This follows the same steps as setupUserAdapter, but for the unit model input and the view
     * model's units list.
     */
    fun setupUnitAdapter(baseBinding: VehicleSearchBinding, data: List<Unit>) {
        activity?.let {
            unitAdapter = ArrayAdapter(it, R.layout.list_item, R.id.layout, data)
        }
        baseBinding.run {
            modelInput.setAdapter(unitAdapter)
            modelInput.post { modelInput.dismissDropDown() }
            modelInput.setOnItemClickListener { parent, _, position, _ ->
                viewModel?.run { sendUnitDataByPosition(units.indexOf(parent.getItemAtPosition(position) as Unit)) }
            }
        }
    }

    /**
     * Lists the search options under this view; picking one selects that option and closes the list.
     */
    private fun View.showListPopupWindow(viewModel: ResidentVehicleSearchViewModel, options: List<String>) {
        // listAdapter is replaced each time the popup opens.
        listAdapter = ArrayAdapter(context, R.layout.list_item, R.id.layout, options)
        ListPopupWindow(context).apply {
            anchorView = this@showListPopupWindow
            setAdapter(listAdapter)
            setOnItemClickListener { parent, view, position, id ->
                ResidentVehicleItemClickListener(this@ResidentVehicleSearchFragment).onItemClick(parent, view, position, id)
                dismiss()
            }
            show()
        }
    }

    override val layoutId: Int
        get() = R.layout.layout_resident_vehicle_search

    companion object {
        const val INITIAL_FLAG = 0
    }
}
