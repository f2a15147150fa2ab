/*
 * Binds one delivery-entry screen's views to a DeliveryEntryForExistingViewModel, pushing the
 * fields of its entryState LiveData into text views, check boxes and an image. Dirty bits in
 * mDirtyFlags are set by setViewModel, by LiveData change callbacks and by invalidateAll, and
 * executeBindings consumes them in one pass. The InverseBindingListener properties carry user
 * edits back by mutating the current VisitorEntryState object in place. A click on submitButton
 * reaches _internalCallbackOnClick, which merges that state with the view model's visitor into a
 * new Visitor and posts it as an Event on visitorEvent.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.generated.callback.ClickCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.VisitorEntryState
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.viewmodel.DeliveryEntryForExistingViewModel
import com.lanravik.sentinel.R

/**
 * Implements ClickCallback.Listener so that the shared clickListener can route submit clicks back
 * into _internalCallbackOnClick on this same instance.
 */
class DeliveryEntryForExistingBinding : DeliveryEntryBinding,
    ClickCallback.Listener {
    // 0x1: entry state changed, 0x2: view model set, 0x4: full rebind
    var mDirtyFlags: Long = -1
    /**
     * Created once in the constructor with callback id 1 and attached to submitButton only during
     * a full rebind, so it must exist before the first executeBindings runs.
     */
    val clickListener: ClickCallback

    /**
     * mapBindings fills a 44-slot array: slots 14 to 43 come from the id table in sViewsWithIds,
     * and the remaining low slots hold the tagged views that receive bound values.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 44, null, sViewsWithIds)
    )

    /**
     * Each index must match the slot mapBindings assigned to that view; a wrong index fails here
     * with a ClassCastException or hands the base class the wrong widget.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root,
        bindings[11] as AutoCompleteTextView,
        bindings[6] as MaterialButton,
        bindings[12] as TextInputEditText,
        bindings[42] as Group,
        bindings[35] as Group,
        bindings[21] as ImageButton,
        bindings[20] as ImageButton,
        bindings[1] as ShapeableImageView,
        bindings[13] as TextView,
        bindings[43] as ProgressBar,
        bindings[26] as RadioGroup,
        bindings[28] as RadioGroup,
        bindings[10] as CheckBox,
        bindings[9] as RadioButton,
        bindings[8] as RadioButton,
        bindings[38] as RecyclerView,
        bindings[4] as TextView,
        bindings[7] as TextView,
        bindings[2] as TextView,
        bindings[3] as TextView,
        bindings[5] as TextView
    ) {
        // Clears the tag on each view that carries bound values, so the layout's binding tags are
        // not left on the views once they have been resolved.
        this.destinationDropdown.setTag(null)
        this.submitButton.setTag(null)
        this.noteInput.setTag(null)
        this.photoView.setTag(null)
        this.statusText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(
            null
        )
        this.confirmCheck.setTag(null)
        this.optionOne.setTag(null)
        this.optionTwo.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.hintText.setTag(null)
        this.labelText.setTag(null)
        this.footerText.setTag(null)
        // Marks the root view as owned by this binding, so a later lookup from the same root finds
        // this instance rather than inflating again.
        setRootTag(root)
        // listeners
        clickListener = ClickCallback(this, 1)
        // Sets only the 0x4 bit, so the first pass both fills the views and attaches the click and
        // inverse listeners.
        invalidateAll()
    }

    /**
     * Reads every bound value from the view model's current VisitorEntryState into locals, then
     * writes all of them to the views; the one-time listener wiring is added only when the
     * full-rebind bit is set.
     */
    override fun executeBindings() {
        var tmpInstanceBAdditionalVisitorCount: String? = null
        var tmpInstanceBAddress: String? = null
        var tmpInstanceBImage: String? = null
        var tmpInstanceBLastFourDigit = false
        var tmpInstanceBPhoneNumber: String? = null
        var tmpInstanceBSelectedEcomProviderText: String? = null
        var tmpInstanceBSelectedEcomProviderTextVisibility = false
        var tmpInstanceBStateInfo: String? = null
        var tmpInstanceBTime: String? = null
        var tmpInstanceBVehicleCheckedStatusNo = false
        var tmpInstanceBVehicleCheckedStatusYes = false
        var tmpInstanceBVehicleNumber: String? = null
        var tmpInstanceBName: String? = null
        var dirtyFlags: Long
        // Takes the flags and zeroes them under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: DeliveryEntryForExistingViewModel? =
            viewModel
        // The mask 0x7 covers all three bits, so a state change, a new view model or a full rebind
        // each cause every bound view to be refreshed.
        if (dirtyFlags and 0x7L != 0L) {
            val entryState =
                if (viewModel != null) viewModel.entryState else null
            // Watches the LiveData as local field 0, which is the id onFieldChange routes to
            // onChangeEntryState; passing null when there is no view model drops the previous
            // registration.
            updateLiveDataRegistration(0, entryState)
            val visitorState: VisitorEntryState? =
                if (entryState != null) entryState.getValue() else null
            // When there is no view model, no LiveData or no current value, the locals keep their
            // defaults, so every text is set to null and every check box is cleared.
            if (visitorState != null) {
                tmpInstanceBName = visitorState.name
                tmpInstanceBLastFourDigit = visitorState.lastFourDigit
                tmpInstanceBStateInfo = visitorState.stateInfo
                tmpInstanceBAddress = visitorState.address
                tmpInstanceBVehicleCheckedStatusNo = visitorState.vehicleCheckedStatusNo
                tmpInstanceBImage = visitorState.image
                tmpInstanceBPhoneNumber = visitorState.phoneNumber
                tmpInstanceBVehicleNumber = visitorState.vehicleNumber
                tmpInstanceBVehicleCheckedStatusYes = visitorState.vehicleCheckedStatusYes
                tmpInstanceBSelectedEcomProviderTextVisibility =
                    visitorState.selectedEcomProviderTextVisibility
                tmpInstanceBAdditionalVisitorCount = visitorState.additionalVisitorCount
                tmpInstanceBTime = visitorState.time
                tmpInstanceBSelectedEcomProviderText = visitorState.selectedEcomProviderText
            }
        }
        if (dirtyFlags and 0x7L != 0L) {
            TextViewBindingAdapter.setText(this.destinationDropdown, tmpInstanceBStateInfo)
            TextViewBindingAdapter.setText(this.noteInput, tmpInstanceBVehicleNumber)
            BindingAdapters.loadImageUrl(this.photoView, tmpInstanceBImage)
            TextViewBindingAdapter.setText(
                this.statusText,
                tmpInstanceBSelectedEcomProviderText
            )
            // INVISIBLE rather than GONE keeps the text's space in the layout; for example, a
            // false flag hides the provider text without shifting the views around it.
            this.statusText.visibility =
                if (tmpInstanceBSelectedEcomProviderTextVisibility) View.VISIBLE else View.INVISIBLE
            CompoundButtonBindingAdapter.setChecked(
                this.confirmCheck,
                tmpInstanceBLastFourDigit
            )
            CompoundButtonBindingAdapter.setChecked(
                this.optionOne,
                tmpInstanceBVehicleCheckedStatusNo
            )
            CompoundButtonBindingAdapter.setChecked(
                this.optionTwo,
                tmpInstanceBVehicleCheckedStatusYes
            )
            BindingAdapters.setAddress(this.titleText, tmpInstanceBAddress)
            TextViewBindingAdapter.setText(
                this.subtitleText,
                tmpInstanceBAdditionalVisitorCount
            )
            TextViewBindingAdapter.setText(this.hintText, tmpInstanceBName)
            TextViewBindingAdapter.setText(this.labelText, tmpInstanceBPhoneNumber)
            TextViewBindingAdapter.setText(this.footerText, tmpInstanceBTime)
        }
        // Runs only on a full rebind, which is when invalidateAll has just been called, so the
        // watchers and click listener are attached once rather than on every state change.
        if (dirtyFlags and 0x4L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.destinationDropdown,
                null,
                null,
                null,
                stateInfoListener
            )
            // Every click goes to _internalCallbackOnClick. Since the same callback id is used for all of them,
            // sourceId is not consulted.
            this.submitButton.setOnClickListener(clickListener)
            TextViewBindingAdapter.setTextWatcher(
                this.noteInput,
                null,
                null,
                null,
                vehicleNumberListener
            )
            CompoundButtonBindingAdapter.setListeners(
                this.confirmCheck,
                null,
                lastFourDigitListener
            )
            CompoundButtonBindingAdapter.setListeners(
                this.optionOne,
                null,
                vehicleCheckedNoListener
            )
            CompoundButtonBindingAdapter.setListeners(
                this.optionTwo,
                null,
                vehicleCheckedYesListener
            )
            TextViewBindingAdapter.setTextWatcher(
                this.subtitleText,
                null,
                null,
                null,
                additionalVisitorCountListener
            )
        }
    }

    /**
     * Replaces the flags instead of adding a bit; this loses nothing, because 0x4 on its own
     * already falls inside the 0x7 mask that refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Stays true from any invalidation until executeBindings zeroes the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Accepts only variable id 30 and returns false for any other id, so the caller can tell that
     * the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (30 == variableId) {
            setViewModel(variable as DeliveryEntryForExistingViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x2 and reports property 30 before asking for a rebind, so the next pass re-reads
     * entryState from the new view model and moves the LiveData registration over to it.
     */
    override fun setViewModel(viewModel: DeliveryEntryForExistingViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Only local field 0, the entryState LiveData, is registered, so any other id reports that
        // nothing changed.
        when (localFieldId) {
            0 -> return onChangeEntryState(`object` as LiveData<VisitorEntryState?>?, fieldId)
        }
        return false
    }

    private fun onChangeEntryState(
        entryState: LiveData<VisitorEntryState?>?,
        fieldId: Int
    ): Boolean {
        // Field id 0 is the whole-value change a LiveData reports; it sets bit 0x1 and returns
        // true, which asks the framework for a rebind, while any other field id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Does nothing when there is no view model or entryState has no value, so a click before the
     * state is loaded posts no event.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val model: DeliveryEntryForExistingViewModel? = viewModel
        if (model != null) {
            // Reads the state afresh on each click, so the event carries whatever the inverse
            // listeners last wrote from the inputs.
            val state: VisitorEntryState? = model.entryState.value
            if (state != null) {
                val visitorEvent = model.visitorEvent
                val visitorId = state.visitorId
                // Name, units and navigation flag come from the view model's visitor and are null
                // when it is absent, while phone, time and vehicle fields come from the edited
                // state.
                val firstName = model.visitor?.firstName
                val lastName = model.visitor?.lastName
                val phoneNumber = state.phoneNumber
                val time = state.time
                // toIntOrNull gives null for blank or non-numeric text, and then the visitor's own
                // count is kept. For example, "3" gives 3.
                val additionalVisitorCount = state.additionalVisitorCount.toIntOrNull() ?: model.visitor?.additionalVisitorCount
                val vehicleType = state.vehicleType
                val vehicleNumber = state.vehicleNumber
                val units = model.visitor?.units
                val navigationFlag = model.visitor?.navigationFlag
                // The constructor arguments are positional, so each value must stay in its slot;
                // the nulls fill positions this screen does not set, and navigationFlag is passed
                // by name.
                val convertEntryStateToVisitor: Visitor = Visitor(
                    null,
                    firstName,
                    lastName,
                    null,
                    phoneNumber,
                    time,
                    null,
                    null,
                    null,
                    visitorId,
                    null,
                    null,
                    null,
                    units,
                    null,
                    null,
                    null,
                    null,
                    additionalVisitorCount,
                    vehicleType,
                    vehicleNumber,
                    model.formatVehicle(state),
                    navigationFlag = navigationFlag
                )
                // Wrapping the Visitor in a new Event on each click means every press is delivered
                // as a separate value to visitorEvent's observers.
                visitorEvent.value =
                    Event<Visitor>(convertEntryStateToVisitor)
            }
        }
    }

    companion object {
        /**
         * Lists only the views that are looked up by id, giving slots 14 to 43; views that carry
         * bound values are not listed here.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.guideline_start, 14)
            sViewsWithIds.put(R.id.guideline_end, 15)
            sViewsWithIds.put(R.id.view_visitor_background, 16)
            sViewsWithIds.put(R.id.view_additional_visitor, 17)
            sViewsWithIds.put(R.id.tvAdditionalVisitor, 18)
            sViewsWithIds.put(R.id.view_bg_counter, 19)
            sViewsWithIds.put(R.id.ibPlus, 20)
            sViewsWithIds.put(R.id.ibMinus, 21)
            sViewsWithIds.put(R.id.view_vertical_line_1, 22)
            sViewsWithIds.put(R.id.view_vertical_line_2, 23)
            sViewsWithIds.put(R.id.view_vehicle_section, 24)
            sViewsWithIds.put(R.id.tvVehicleSection, 25)
            sViewsWithIds.put(R.id.radioGroup, 26)
            sViewsWithIds.put(R.id.view_vehicle_desc_section, 27)
            sViewsWithIds.put(R.id.radioGroupVehicleType, 28)
            sViewsWithIds.put(R.id.rbtnTwoWheeler, 29)
            sViewsWithIds.put(R.id.rbtnFourWheeler, 30)
            sViewsWithIds.put(R.id.view_vehicle_desc_separator, 31)
            sViewsWithIds.put(R.id.view_vehicle_desc_separator_middle, 32)
            sViewsWithIds.put(R.id.autoCompleteVehicleStateLayout, 33)
            sViewsWithIds.put(R.id.vehicleNumber, 34)
            sViewsWithIds.put(R.id.groupVehicleDetails, 35)
            sViewsWithIds.put(R.id.view_select_company, 36)
            sViewsWithIds.put(R.id.tvCompany, 37)
            sViewsWithIds.put(R.id.rvCompanyList, 38)
            sViewsWithIds.put(R.id.viewMoreButtonSection, 39)
            sViewsWithIds.put(R.id.ivPlusIcon, 40)
            sViewsWithIds.put(R.id.tvMore, 41)
            sViewsWithIds.put(R.id.groupMoreBtn, 42)
            sViewsWithIds.put(R.id.progressBar, 43)
        }
    }

    /**
     * Copies the dropdown's text into stateInfo on the state object already held by entryState;
     * the LiveData itself is not given a new value.
     */
    val stateInfoListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(destinationDropdown)
            val _viewModel: DeliveryEntryForExistingViewModel? = viewModel
            if (_viewModel != null) {
                val EntryState = _viewModel.entryState
                if (EntryState != null) {
                    val visitorState: VisitorEntryState? = EntryState.getValue()
                    if (visitorState != null) {
                        visitorState.stateInfo = textString
                    }
                }
            }
        }
    }
    /**
     * Same write-back path as stateInfoListener, copying the input's text into vehicleNumber; it
     * does nothing while there is no view model or state.
     */
    val vehicleNumberListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(noteInput)
            val _viewModel: DeliveryEntryForExistingViewModel? = viewModel
            if (_viewModel != null) {
                val EntryState = _viewModel.entryState
                if (EntryState != null) {
                    val visitorState: VisitorEntryState? = EntryState.getValue()
                    if (visitorState != null) {
                        visitorState.vehicleNumber = textString
                    }
                }
            }
        }
    }
    /**
     * Copies the check box's checked flag into lastFourDigit on the current state, following the
     * same null checks as the text listeners.
     */
    val lastFourDigitListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val lastFourDigit: Boolean = confirmCheck.isChecked()
            val _viewModel: DeliveryEntryForExistingViewModel? = viewModel
            if (_viewModel != null) {
                val EntryState = _viewModel.entryState
                if (EntryState != null) {
                    val visitorState: VisitorEntryState? = EntryState.getValue()
                    if (visitorState != null) {
                        visitorState.lastFourDigit = lastFourDigit
                    }
                }
            }
        }
    }
    /**
     * optionOne and optionTwo each write their own flag, so the No and Yes flags are stored
     * independently of each other.
     */
    val vehicleCheckedNoListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val vehicleCheckedStatusNo: Boolean = optionOne.isChecked()
            val _viewModel: DeliveryEntryForExistingViewModel? = viewModel
            if (_viewModel != null) {
                val EntryState = _viewModel.entryState
                if (EntryState != null) {
                    val visitorState: VisitorEntryState? = EntryState.getValue()
                    if (visitorState != null) {
                        visitorState.vehicleCheckedStatusNo = vehicleCheckedStatusNo
                    }
                }
            }
        }
    }
    val vehicleCheckedYesListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val vehicleCheckedStatusYes: Boolean = optionTwo.isChecked()
            val _viewModel: DeliveryEntryForExistingViewModel? = viewModel
            if (_viewModel != null) {
                val EntryState = _viewModel.entryState
                if (EntryState != null) {
                    val visitorState: VisitorEntryState? = EntryState.getValue()
                    if (visitorState != null) {
                        visitorState.vehicleCheckedStatusYes = vehicleCheckedStatusYes
                    }
                }
            }
        }
    }
    /**
     * Stores the raw text, so a count that is not a number reaches the state unchanged. It fails
     * only when _internalCallbackOnClick converts it.
     */
    val additionalVisitorCountListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Reads subtitleText, the same view that executeBindings fills from
                // additionalVisitorCount, so the edited text goes back into that same field.
                val textString = TextViewBindingAdapter.getTextString(subtitleText)
                val _viewModel: DeliveryEntryForExistingViewModel? =
                    viewModel
                if (_viewModel != null) {
                    val EntryState =
                        _viewModel.entryState
                    if (EntryState != null) {
                        val visitorState: VisitorEntryState? =
                            EntryState.getValue()
                        if (visitorState != null) {
                            visitorState.additionalVisitorCount =
                                textString
                        }
                    }
                }
            }
        }
}
