/*
 * Keeps the add-new-visitor form's views and the entry state held by an AddNewVisitorViewModel in
 * step, in both directions. executeBindings reads every field of entryState.value and writes it
 * into text, checked, enabled, clickable, visibility and alpha properties. The
 * InverseBindingListener fields copy user edits from single views back into that same state
 * object. The dirtyFlags bitmask, guarded by synchronized(this), records why a rebind is due:
 * setViewModel, invalidateAll and entryState emissions set bits, and executeBindings takes and
 * clears them all at once. Clicks on submitButton and driver pass through ClickCallback objects to
 * _internalCallbackOnClick, which calls into the view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import com.lanravik.sentinel.state.validate
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.viewmodel.AddNewVisitorViewModel
import app.generated.callback.ClickCallback
import com.lanravik.sentinel.R

/**
 * Implements ClickCallback.Listener so the two callbacks built in the constructor can report
 * clicks back to _internalCallbackOnClick.
 */
class AddNewVisitorBindingImpl : AddNewVisitorBinding, ClickCallback.Listener {

    companion object {
        /**
         * Maps view ids that carry no binding expression to fixed slots in the array that
         * mapBindings fills. The slots start at 21, after the bound views, and the constructor
         * reads slots 29, 25, 26, 33, 35 and 42 from it.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // The !! is needed only on the first put; after it Kotlin smart-casts the stable val
            // to non-null for the calls that follow.
            sViewsWithIds!!.put(R.id.guideline_start, 21)
            sViewsWithIds.put(R.id.guideline_end, 22)
            sViewsWithIds.put(R.id.viewPhoneNumber, 23)
            sViewsWithIds.put(R.id.tvPhLevel, 24)
            sViewsWithIds.put(R.id.imgCamera, 25)
            sViewsWithIds.put(R.id.txvTakeAPicture, 26)
            sViewsWithIds.put(R.id.tvAdditionalVisitor, 27)
            sViewsWithIds.put(R.id.view_bg_counter, 28)
            sViewsWithIds.put(R.id.ibPlus, 29)
            sViewsWithIds.put(R.id.view_vertical_line_1, 30)
            sViewsWithIds.put(R.id.view_vertical_line_2, 31)
            sViewsWithIds.put(R.id.tvVehicleSection, 32)
            sViewsWithIds.put(R.id.radioGroup, 33)
            sViewsWithIds.put(R.id.view_vehicle_desc_section, 34)
            sViewsWithIds.put(R.id.radioGroupVehicleType, 35)
            sViewsWithIds.put(R.id.rbtnTwoWheeler, 36)
            sViewsWithIds.put(R.id.rbtnFourWheeler, 37)
            sViewsWithIds.put(R.id.view_vehicle_desc_separator, 38)
            sViewsWithIds.put(R.id.view_vehicle_desc_separator_middle, 39)
            sViewsWithIds.put(R.id.autoCompleteVehicleStateLayout, 40)
            sViewsWithIds.put(R.id.vehicleNumber, 41)
            sViewsWithIds.put(R.id.groupVehicleDetails, 42)
        }
    }

    /**
     * Runs when typeDropdown's text changes and writes that text into stateInfo. It assigns a
     * property on the object already held in entryState instead of setting a new LiveData value.
     * It does nothing when no view model is set or entryState holds null.
     */
    val stateInfoListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(typeDropdown)
            val model = viewModel
            if (model != null) {
                val value = model.entryState.value
                if (value != null) {
                    value.stateInfo = textString
                }
            }
        }
    }

    /**
     * Same pattern as the listener above, with nameInput's text going into address. This pairing
     * matches the forward write in executeBindings, where nameInput shows address. Each inverse
     * listener must name the same view and field as its forward write, or edits land in a
     * different field from the one displayed.
     */
    val addressListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(nameInput)
            val model = viewModel
            if (model != null) {
                val value = model.entryState.value
                if (value != null) {
                    value.address = textString
                }
            }
        }
    }

    /**
     * phoneInput's text goes into name, the field executeBindings shows in phoneInput.
     */
    val visitorNameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(phoneInput)
            val model = viewModel
            if (model != null) {
                val value = model.entryState.value
                if (value != null) {
                    value.name = textString
                }
            }
        }
    }

    /**
     * emailInput's text goes into smsCode. That field is shown there, and the input is enabled by
     * otpSectionIsEnable.
     */
    val smsCodeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(emailInput)
            val model = viewModel
            if (model != null) {
                val value = model.entryState.value
                if (value != null) {
                    value.smsCode = textString
                }
            }
        }
    }

    /**
     * addressInput's text goes into vehicleNumber, the same field executeBindings writes into
     * addressInput.
     */
    val vehicleNumberListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(addressInput)
            val model = viewModel
            if (model != null) {
                val value = model.entryState.value
                if (value != null) {
                    value.vehicleNumber = textString
                }
            }
        }
    }

    /**
     * Copies agreeCheckBox's checked state, a Boolean rather than text, into lastFourDigit.
     */
    val lastFourDigitListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = agreeCheckBox.isChecked
            val model = viewModel
            if (model != null) {
                val value = model.entryState.value
                if (value != null) {
                    value.lastFourDigit = checked
                }
            }
        }
    }

    /**
     * driver's checked state goes into vehicleCheckedStatusNo. For driver, a click also runs
     * callback1, which can reset both vehicle flags afterwards.
     */
    val vehicleCheckedStatusNoListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = driver.isChecked
            val model = viewModel
            if (model != null) {
                val value = model.entryState.value
                if (value != null) {
                    value.vehicleCheckedStatusNo = checked
                }
            }
        }
    }

    /**
     * maleButton's checked state goes into vehicleCheckedStatusYes, the counterpart of the driver
     * flag above.
     */
    val vehicleCheckedStatusYesListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = maleButton.isChecked
            val model = viewModel
            if (model != null) {
                val value = model.entryState.value
                if (value != null) {
                    value.vehicleCheckedStatusYes = checked
                }
            }
        }
    }

    /**
     * Stores subtitleText's text in additionalVisitorCount as a String, with no parsing into a
     * number.
     */
    val visitorCountListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(subtitleText)
            val model = viewModel
            if (model != null) {
                val value = model.entryState.value
                if (value != null) {
                    value.additionalVisitorCount = textString
                }
            }
        }
    }

    // bit 0: entry state changed, bit 1: view model changed, bit 2: full rebind
    var dirtyFlags: Long = -1L

    /**
     * Both callbacks are assigned once in the constructor. callback1 is attached to driver through
     * setOnClick, and callback2 to submitButton.
     */
    val callback1: ClickCallback?
    val callback2: ClickCallback?

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 43, null, sViewsWithIds)
    )

    /**
     * Casts each mapped slot to the view type the superclass parameter expects. The slot index
     * alone decides which view fills which parameter, so changing an index or the parameter order
     * binds the wrong view.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[16] as AutoCompleteTextView?,
        bindings[3] as MaterialButton?,
        bindings[8] as EditText?,
        bindings[7] as EditText?,
        bindings[2] as EditText?,
        bindings[17] as TextInputEditText?,
        bindings[19] as Group?,
        bindings[18] as Group?,
        bindings[42] as Group?,
        bindings[20] as Group?,
        bindings[10] as ImageButton?,
        bindings[29] as ImageButton?,
        bindings[25] as ImageView?,
        bindings[6] as ShapeableImageView?,
        bindings[4] as ProgressBar?,
        bindings[33] as RadioGroup?,
        bindings[35] as RadioGroup?,
        bindings[15] as CheckBox?,
        bindings[14] as RadioButton?,
        bindings[13] as RadioButton?,
        bindings[11] as TextView?,
        bindings[1] as TextView?,
        bindings[26] as TextView?,
        bindings[9] as View?,
        bindings[12] as View?,
        bindings[5] as View?
    ) {
        // Clears the tags that were used to find the bound views, once those views have been
        // mapped.
        this.typeDropdown.setTag(null)
        this.submitButton.setTag(null)
        this.nameInput.setTag(null)
        this.phoneInput.setTag(null)
        this.emailInput.setTag(null)
        this.addressInput.setTag(null)
        this.photoGroup.setTag(null)
        this.vehicleGroup.setTag(null)
        this.clearButton.setTag(null)
        this.ibPlus.setTag(null)
        this.avatarImage.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        this.progressBar.setTag(null)
        this.agreeCheckBox.setTag(null)
        this.driver.setTag(null)
        this.maleButton.setTag(null)
        this.subtitleText.setTag(null)
        this.titleText.setTag(null)
        this.dividerBottom.setTag(null)
        this.dividerSide.setTag(null)
        this.dividerTop.setTag(null)
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root)

        // listeners
        callback1 = ClickCallback(this, 2)
        // The number passed to each callback is the sourceId that _internalCallbackOnClick
        // branches on. callback1 reports 2 and callback2 reports 1.
        callback2 = ClickCallback(this, 1)
        // Sets the full-rebind bit. The first executeBindings therefore both writes every value
        // and attaches the listeners and callbacks created above.
        invalidateAll()
    }

    /**
     * Id 1 comes from callback2, which is on submitButton, the OTP section's resend button (enabled
     * with the OTP section, dimmed while a resend runs). Id 2 comes from callback1, which is on
     * driver. Any other id is ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val model = viewModel
                if (model != null) {
                    model.onVehicleNoClicked()
                    val value = model.entryState.value
                    // validate() returns a pair and its second value is checked after
                    // onVehicleNoClicked has run. When that value is false, a copy with both
                    // vehicle flags cleared is set on entryState; other fields are carried over
                    // from the current object. Example: a state with vehicleCheckedStatusYes true
                    // that fails validation gets a copy with both flags false. That emission sets
                    // bit 0, so driver and maleButton are redrawn unchecked.
                    if (value != null && !value.validate().second) {
                        val entryState = model.entryState
                        val current = entryState.value
                        entryState.value = current?.copy(
                            vehicleCheckedStatusYes = false,
                            vehicleCheckedStatusNo = false
                        )
                    }
                }
            }
        } else {
            val model = viewModel
            if (model != null) {
                model.onClickResendOtp()
            }
        }
    }

    /**
     * Bit 1 makes the next executeBindings register the new model's entryState in place of the old
     * one and write all of its values.
     */
    override fun setViewModel(viewModel: AddNewVisitorViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        // BR id of the viewModel variable
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1, which has every bit set,
            // before the constructor calls invalidateAll.
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 2 on its own already runs both the value pass and the
            // listener pass in executeBindings, so other pending bits would add nothing.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only local field 0 is observed, the entryState LiveData registered in executeBindings.
        // Any other id is reported as not handled.
        if (localFieldId != 0) {
            return false
        }
        return onChangeEntryState(`object` as LiveData<*>?, fieldId)
    }

    private fun onChangeEntryState(entryState: LiveData<*>?, fieldId: Int): Boolean {
        // A LiveData emission arrives with fieldId 0. Setting bit 0 and returning true makes the
        // binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Accepts only variable id 30, the same id notified in setViewModel. Returning false tells the
     * caller this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            30 -> setViewModel(variable as AddNewVisitorViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        // Reads and clears the flags in one locked step. Changes that arrive during binding then
        // set fresh bits and schedule another pass instead of being lost.
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        val viewModel = viewModel
        // These defaults apply when there is no model or entryState holds null. Every text becomes
        // null, every flag false and each divider alpha 0, while resendOtpNotInProgress still ends
        // up true.
        var stateInfo: String? = null
        var otpSectionIsEnable = false
        var resendOtpOnProgress = false
        var profileSectionIsEnable = false
        var address: String? = null
        var name: String? = null
        var smsCode: String? = null
        var vehicleNumber: String? = null
        var additionalVisitorAndVehicleSectionVisibility = false
        var profileSectionVisibility = false
        var additionalVisitorSectionIsEnable = false
        var resendOtpNotInProgress = false
        var lastFourDigit = false
        var vehicleCheckedStatusNo = false
        var vehicleSectionIsEnable = false
        var vehicleCheckedStatusYes = false
        var additionalVisitorCount: String? = null
        var phoneNumber: String? = null
        var additionalVisitorSectionAlpha = 0.0f
        var vehicleSectionAlpha = 0.0f
        var profileSectionAlpha = 0.0f

        // Any of the three bits leads here. One LiveData carries every field, so any change
        // re-reads the whole state.
        if ((flags and 0x7L) != 0L) {
            val entryState = viewModel?.entryState
            // Registers the current entryState under local id 0, or drops the registration when it
            // is null. This routes later emissions to onFieldChange.
            updateLiveDataRegistration(0, entryState)
            val value = entryState?.value
            if (value != null) {
                name = value.name
                vehicleCheckedStatusNo = value.vehicleCheckedStatusNo
                profileSectionAlpha = value.profileSectionAlpha
                address = value.address
                stateInfo = value.stateInfo
                resendOtpOnProgress = value.resendOtpOnProgress
                profileSectionVisibility = value.profileSectionVisibility
                vehicleSectionIsEnable = value.vehicleSectionIsEnable
                vehicleNumber = value.vehicleNumber
                vehicleSectionAlpha = value.vehicleSectionAlpha
                otpSectionIsEnable = value.otpSectionIsEnable
                additionalVisitorSectionAlpha = value.additionalVisitorSectionAlpha
                vehicleCheckedStatusYes = value.vehicleCheckedStatusYes
                smsCode = value.smsCode
                additionalVisitorSectionIsEnable = value.additionalVisitorSectionIsEnable
                phoneNumber = value.phoneNumber
                lastFourDigit = value.lastFourDigit
                additionalVisitorAndVehicleSectionVisibility = value.additionalVisitorAndVehicleSectionVisibility
                additionalVisitorCount = value.additionalVisitorCount
                profileSectionIsEnable = value.profileSectionIsEnable
            }
            // Computed outside the null check, so it is true when there is no state. submitButton
            // and progressBar get opposite values in setAnimatedAlpha: with resendOtpOnProgress
            // true, submitButton gets true and progressBar gets false.
            resendOtpNotInProgress = !resendOtpOnProgress
        }
        // Same condition as the read block, so views are written exactly when values were read.
        // TextViewBindingAdapter.setText and CompoundButtonBindingAdapter.setChecked skip
        // unchanged values, which keeps these writes from re-firing the inverse listeners
        // needlessly.
        if ((flags and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.typeDropdown, stateInfo)
            this.submitButton.isEnabled = otpSectionIsEnable
            BindingAdapters.setAnimatedAlpha(this.submitButton, resendOtpOnProgress)
            this.nameInput.isEnabled = profileSectionIsEnable
            TextViewBindingAdapter.setText(this.nameInput, address)
            this.phoneInput.isEnabled = profileSectionIsEnable
            TextViewBindingAdapter.setText(this.phoneInput, name)
            this.emailInput.isEnabled = otpSectionIsEnable
            TextViewBindingAdapter.setText(this.emailInput, smsCode)
            TextViewBindingAdapter.setText(this.addressInput, vehicleNumber)
            // photoGroup, clearButton and subtitleText follow
            // additionalVisitorAndVehicleSectionVisibility. vehicleGroup alone follows
            // profileSectionVisibility.
            BindingAdapters.setVisible(this.photoGroup, additionalVisitorAndVehicleSectionVisibility)
            BindingAdapters.setVisible(this.vehicleGroup, profileSectionVisibility)
            BindingAdapters.setVisible(this.clearButton, additionalVisitorAndVehicleSectionVisibility)
            // ibPlus and dividerSide share additionalVisitorSectionIsEnable for clickability.
            // avatarImage follows profileSectionIsEnable, like nameInput and phoneInput.
            this.ibPlus.isClickable = additionalVisitorSectionIsEnable
            this.avatarImage.isClickable = profileSectionIsEnable
            BindingAdapters.setAnimatedAlpha(this.progressBar, resendOtpNotInProgress)
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, lastFourDigit)
            CompoundButtonBindingAdapter.setChecked(this.driver, vehicleCheckedStatusNo)
            // driver's click goes through callback1 and is gated by vehicleSectionIsEnable.
            // maleButton only has its clickability set from the same flag.
            ViewBindingAdapter.setOnClick(this.driver, callback1, vehicleSectionIsEnable)
            CompoundButtonBindingAdapter.setChecked(this.maleButton, vehicleCheckedStatusYes)
            this.maleButton.isClickable = vehicleSectionIsEnable
            TextViewBindingAdapter.setText(this.subtitleText, additionalVisitorCount)
            BindingAdapters.setVisible(this.subtitleText, additionalVisitorAndVehicleSectionVisibility)
            TextViewBindingAdapter.setText(this.titleText, phoneNumber)
            this.dividerSide.isClickable = additionalVisitorSectionIsEnable
            // The three divider alphas are written only when the build SDK check passes. Each
            // divider takes a different section's alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.dividerBottom.alpha = additionalVisitorSectionAlpha
                this.dividerSide.alpha = vehicleSectionAlpha
                this.dividerTop.alpha = profileSectionAlpha
            }
        }
        // Listeners are attached only on a full rebind, after construction or invalidateAll. They
        // read viewModel when an event fires, so changing the model needs no rewiring.
        if ((flags and 0x4L) != 0L) {
            // The null arguments leave the before, on and after text hooks unset, so only the
            // inverse listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.typeDropdown, null, null, null, this.stateInfoListener)
            // Uses a plain click listener, so unlike driver no enable flag is passed with it. Its
            // enabled state comes from otpSectionIsEnable in the value pass.
            this.submitButton.setOnClickListener(this.callback2)
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.addressListener)
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.visitorNameListener)
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.smsCodeListener)
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, this.vehicleNumberListener)
            // A null checked-change listener leaves only the inverse listener on each compound
            // button.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, this.lastFourDigitListener)
            CompoundButtonBindingAdapter.setListeners(this.driver, null, this.vehicleCheckedStatusNoListener)
            CompoundButtonBindingAdapter.setListeners(this.maleButton, null, this.vehicleCheckedStatusYesListener)
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, this.visitorCountListener)
        }
    }
}
