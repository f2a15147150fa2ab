/*
 * Binds a visitor-entry screen's views to the entryState LiveData of a VisitorEntryViewModel in
 * both directions. executeBindings copies the current entry state into text fields, check boxes,
 * an image loader and an address adapter. Inverse listeners write user edits back onto that same
 * entry-state object. A bit mask in mDirtyFlags, guarded by synchronizing on the binding, records
 * what changed: setViewModel, onFieldChange and invalidateAll set bits, and executeBindings clears
 * them. Clicks go through ClickCallback into _internalCallbackOnClick, which either publishes a
 * navigation event or calls submit.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
import androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged
import androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged
import app.generated.callback.ClickCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.viewmodel.VisitorEntryViewModel
import android.widget.ImageButton
import android.widget.RadioGroup

/**
 * Receives the view array from mapBindings, indexed by position: slots 0 to 12 hold the views this
 * class binds, and slots 13 to 34 are the ids listed in sViewsWithIds. Each cast here must match
 * the view type at that slot, or construction throws ClassCastException.
 */
class VisitorEntryBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : FormFieldsBinding(bindingComponent, root, os[11] as AutoCompleteTextView, os[6] as MaterialButton, os[12] as TextInputEditText, os[34] as Group, os[20] as ImageButton, os[19] as ImageButton, os[1] as ShapeableImageView, os[0] as ConstraintLayout, os[25] as RadioGroup, os[27] as RadioGroup, os[10] as CheckBox, os[9] as RadioButton, os[8] as RadioButton, os[4] as TextView, os[7] as TextView, os[2] as TextView, os[3] as TextView, os[5] as TextView), ClickCallback.Listener {
    /**
     * Bit mask of pending work: 1 means the entryState LiveData reported a change, 2 means a new
     * view model was set, and 4 means a full rebind that also sets up listeners. The initial -1
     * sets every bit, but the invalidateAll call in init replaces it with 4 before any binding
     * runs.
     */
    var mDirtyFlags: Long = -1
    /**
     * On each text change this stores the raw string, so non-numeric text is kept as typed and is
     * only parsed later by the click handler. The safe calls drop the edit when viewModel,
     * entryState or its value is null.
     */
    val additionalVisitorCountListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textViewStringLocal = TextViewBindingAdapter.getTextString(additionalVisitorField)
            viewModel?.entryState?.value?.additionalVisitorCount = textViewStringLocal
        }
    }
    /**
     * Mirrors the check box's checked state into lastFourDigit; like the other inverse listeners,
     * it does nothing when the entry state has no value.
     */
    val lastFourDigitListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checkedLocal = lastFourDigitCheckBox.isChecked
            viewModel?.entryState?.value?.lastFourDigit = checkedLocal
        }
    }
    /**
     * Created in init with callback ids 1 and 2, and attached in executeBindings only on a full
     * rebind.
     */
    val primaryClickListener: ClickCallback
    val secondaryClickListener: ClickCallback
    val stateInfoListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textViewStringLocal = TextViewBindingAdapter.getTextString(stateInfoField)
            viewModel?.entryState?.value?.stateInfo = textViewStringLocal
        }
    }
    /**
     * The yes and no radio buttons each write their own flag, so the entry state holds two
     * booleans rather than a single choice.
     */
    val vehicleCheckedNoListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checkedLocal = vehicleCheckedNoButton.isChecked
            viewModel?.entryState?.value?.vehicleCheckedStatusNo = checkedLocal
        }
    }
    val vehicleCheckedYesListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checkedLocal = vehicleCheckedYesButton.isChecked
            viewModel?.entryState?.value?.vehicleCheckedStatusYes = checkedLocal
        }
    }
    val vehicleNumberListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textViewStringLocal = TextViewBindingAdapter.getTextString(vehicleNumberField)
            viewModel?.entryState?.value?.vehicleNumber = textViewStringLocal
        }
    }

    init {
        // Clears the tags on the thirteen views that carry bindings; views listed in sViewsWithIds
        // are not touched here.
        stateInfoField.setTag(null)
        primaryButton.setTag(null)
        vehicleNumberField.setTag(null)
        vehicleImage.setTag(null)
        containerLayout.setTag(null)
        lastFourDigitCheckBox.setTag(null)
        vehicleCheckedNoButton.setTag(null)
        vehicleCheckedYesButton.setTag(null)
        addressText.setTag(null)
        additionalVisitorField.setTag(null)
        nameText.setTag(null)
        phoneText.setTag(null)
        timeText.setTag(null)
        setRootTag(root)
        // The ids passed here are the ones _internalCallbackOnClick switches on: 1 is primaryButton and 2 is
        // vehicleCheckedNoButton.
        primaryClickListener = ClickCallback(this, 1)
        secondaryClickListener = ClickCallback(this, 2)
        // Sets the full-rebind bit and schedules the first executeBindings, which fills the views
        // and attaches the listeners.
        invalidateAll()
    }

    /**
     * mapBindings walks the view tree and returns an array of 35 views, filled both from the bound
     * views and from the id-to-index table in sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, null, VisitorEntryBinding.sViewsWithIds))

    // Callback 1 publishes an updated visitor as a navigation event, callback 2 submits the entry.
    override fun _internalCallbackOnClick(i: Int) {
        if (i == 1) {
            // Each nested run is a safe call, so nothing is published when the view model, its
            // entry state value or the visitor is null; for example, a click before a visitor is
            // set does nothing.
            viewModel?.run {
                entryState.value?.run entryState@{
                    visitor?.run visitor@{
                        // Entry fields overwrite the visitor's phone, time, count and vehicle
                        // data, and the visitor's own name, address and units are kept.
                        // When additionalVisitorCount is not an integer string, for example empty
                        // text, the visitor's own count is kept.
                        visitorNavigationEvent.value = Event(this@visitor.copy(
                                id = this@entryState.visitorId,
                                firstName = this@visitor.firstName,
                                lastName = this@visitor.lastName,
                                phoneNumber = this@entryState.phoneNumber,
                                time = this@entryState.time,
                                address = this@visitor.address,
                                additionalVisitorCount = this@entryState.additionalVisitorCount.toIntOrNull() ?: this@visitor.additionalVisitorCount,
                                vehicleType = this@entryState.vehicleType,
                                vehicleNumber = this@entryState.vehicleNumber,
                                units = this@visitor.units,
                                navigationFlag = this@visitor.navigationFlag
                        ))

                    }
                }
            }
        } else if (i == 2) {
            viewModel?.submit()
        }
    }

    /**
     * Stores the model, sets bit 2, notifies observers under id 30 (the same id setVariable
     * accepts) and schedules a rebind. executeBindings then reads entryState from the new model.
     */
    override fun setViewModel(viewModel: VisitorEntryViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    override fun executeBindings() {
        var phoneNumberLocal: String? = null
        var addressLocal: String? = null
        var additionalVisitorCountLocal: String? = null
        var lastFourDigitLocal = false
        var vehicleNumberLocal: String? = null
        var vehicleCheckedStatusNoLocal = false
        var imageUrlLocal: String? = null
        var vehicleCheckedStatusYesLocal = false
        var nameLocal: String? = null
        var timeLocal: String? = null
        var stateInfoLocal: String? = null
        val dirtyFlags: Long
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val visitorEntryViewModel = this.viewModel
        // Any of the three bits causes the view values to be rewritten, for example 1 after an
        // entry-state change, 2 after setViewModel, or 4 after invalidateAll.
        val isDirty_0 = dirtyFlags and 7
        if (isDirty_0 != 0L) {
            val retriveEntryState = visitorEntryViewModel?.entryState
            // Registers entryState as observed field 0, which is the only local field id
            // onFieldChange accepts. Re-registering on each pass follows the LiveData of the
            // current view model.
            this.updateLiveDataRegistration(0, retriveEntryState)
            val visitorEntryStateGetValue = retriveEntryState?.value
            // When the model or its value is null, the locals keep their defaults, so the text
            // fields are set to null and all three compound buttons are unchecked.
            visitorEntryStateGetValue?.run {
                nameLocal = this.name
                stateInfoLocal = this.stateInfo
                lastFourDigitLocal = this.lastFourDigit
                vehicleCheckedStatusNoLocal = this.vehicleCheckedStatusNo
                vehicleCheckedStatusYesLocal = this.vehicleCheckedStatusYes
                phoneNumberLocal = this.phoneNumber
                timeLocal = this.time
                addressLocal = this.address
                additionalVisitorCountLocal = this.additionalVisitorCount
                vehicleNumberLocal = this.vehicleNumber
                imageUrlLocal = this.image
            }
        }
        if (isDirty_0 != 0L) {
            TextViewBindingAdapter.setText(this.stateInfoField, stateInfoLocal)
            TextViewBindingAdapter.setText(this.vehicleNumberField, vehicleNumberLocal)
            // The image and the address go through the project's BindingAdapters rather than the
            // standard text adapter.
            BindingAdapters.loadImageUrl(vehicleImage, imageUrlLocal)
            CompoundButtonBindingAdapter.setChecked(this.lastFourDigitCheckBox, lastFourDigitLocal)
            CompoundButtonBindingAdapter.setChecked(this.vehicleCheckedNoButton, vehicleCheckedStatusNoLocal)
            CompoundButtonBindingAdapter.setChecked(this.vehicleCheckedYesButton, vehicleCheckedStatusYesLocal)
            BindingAdapters.setAddress(addressText, addressLocal)
            TextViewBindingAdapter.setText(this.additionalVisitorField, additionalVisitorCountLocal)
            TextViewBindingAdapter.setText(this.nameText, nameLocal)
            TextViewBindingAdapter.setText(this.phoneText, phoneNumberLocal)
            TextViewBindingAdapter.setText(this.timeText, timeLocal)
        }
        // Only a full rebind (bit 4) attaches the watchers and click listeners, so a mask of 1 or
        // 2 updates the views without adding the listeners again.
        if ((dirtyFlags and 4) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.stateInfoField, null as BeforeTextChanged?, null as OnTextChanged?, null as AfterTextChanged?, stateInfoListener)
            primaryButton.setOnClickListener(primaryClickListener)
            TextViewBindingAdapter.setTextWatcher(this.vehicleNumberField, null as BeforeTextChanged?, null as OnTextChanged?, null as AfterTextChanged?, vehicleNumberListener)
            CompoundButtonBindingAdapter.setListeners(this.lastFourDigitCheckBox, null as CompoundButton.OnCheckedChangeListener?, lastFourDigitListener)
            // The no button gets both a click listener, which calls submit through callback 2, and
            // a checked-change listener that writes vehicleCheckedStatusNo.
            vehicleCheckedNoButton.setOnClickListener(secondaryClickListener)
            CompoundButtonBindingAdapter.setListeners(this.vehicleCheckedNoButton, null as CompoundButton.OnCheckedChangeListener?, vehicleCheckedNoListener)
            CompoundButtonBindingAdapter.setListeners(this.vehicleCheckedYesButton, null as CompoundButton.OnCheckedChangeListener?, vehicleCheckedYesListener)
            TextViewBindingAdapter.setTextWatcher(this.additionalVisitorField, null as BeforeTextChanged?, null as OnTextChanged?, null as AfterTextChanged?, additionalVisitorCountListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, whether from an entry-state change, a new model or a pending full
            // rebind, means bindings are outstanding.
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any bits pending at this moment are replaced by the
            // full-rebind bit alone. Because bit 4 already makes executeBindings rewrite every
            // value, the dropped bits lose nothing.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        // Only local field 0, the entryState LiveData, is handled, and only for field id 0; any
        // other pair returns false and leaves the flags unchanged.
        if (i != 0) {
            return false
        }
        if (i2 != 0) {
            return false
        }
        synchronized(this) {
            // Sets bit 1 so the next executeBindings rereads the entry state, and returning true
            // reports that the change was taken.
            mDirtyFlags = mDirtyFlags or 1
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 30 is accepted, and the cast throws ClassCastException if some other
        // type is passed under that id. Any other id returns false.
        if (30 == variableId) {
            setViewModel(variable as VisitorEntryViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ll_add_vis, 13)
            sViewsWithIds.put(R.id.tv_add_vis, 14)
            sViewsWithIds.put(R.id.tv_vc, 15)
            sViewsWithIds.put(R.id.tv_vc_time, 16)
            sViewsWithIds.put(R.id.ll_vc, 17)
            sViewsWithIds.put(R.id.tv_vc_time_data, 18)
            sViewsWithIds.put(R.id.contact_button, 19)
            sViewsWithIds.put(R.id.close_button, 20)
            sViewsWithIds.put(R.id.tv_vs, 21)
            sViewsWithIds.put(R.id.tv_vs_data, 22)
            sViewsWithIds.put(R.id.tv_vn, 23)
            sViewsWithIds.put(R.id.ll_vn, 24)
            sViewsWithIds.put(R.id.rg_vs, 25)
            sViewsWithIds.put(R.id.tv_vw, 26)
            sViewsWithIds.put(R.id.rg_vw, 27)
            sViewsWithIds.put(R.id.vw_yes_button, 28)
            sViewsWithIds.put(R.id.vw_no_button, 29)
            sViewsWithIds.put(R.id.tv_ptn, 30)
            sViewsWithIds.put(R.id.tv_ptn_data, 31)
            sViewsWithIds.put(R.id.img_vehicle, 32)
            sViewsWithIds.put(R.id.item_preapproved_visitor, 33)
            sViewsWithIds.put(R.id.map, 34)
        }
    }
}
