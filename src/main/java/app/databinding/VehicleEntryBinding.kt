/*
 * Binds a vehicle entry form both ways to VehicleEntryViewModel.entryState, a LiveData of
 * VehicleEntryState. Going forward, a new view model (bit 0x2), a LiveData emission (bit 0x1) or a
 * full invalidate (bit 0x4) makes executeBindings read the current state value and copy its text,
 * checkbox, image URI and visibility fields onto the views. The same pass re-registers the
 * LiveData, so later emissions come back through onFieldChange. Going back, three
 * InverseBindingListeners, attached only on the full-invalidate pass, write spinner text, checkbox
 * state and plate text into the current state object.
 */
package app.databinding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.VehicleEntryState
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.viewmodel.VehicleEntryViewModel

/**
 * The superclass receives its views by slot from the 25-slot array; slot 0 is the ScrollView root,
 * which has no superclass field and is only untagged in init.
 */
class VehicleEntryBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentVehicleEntryBinding(bindingComponent, root, bindings[3] as AutoCompleteTextView, bindings[5] as MaterialCardView, bindings[7] as ShapeableImageView, bindings[6] as View, bindings[2] as CheckBox, bindings[4] as TextInputEditText, bindings[8] as ImageView, bindings[11] as TextView, bindings[22] as ImageView, bindings[12] as RadioGroup, bindings[21] as RecyclerView, bindings[10] as MaterialCardView, bindings[9] as TextView, bindings[1] as MaterialCardView, bindings[23] as TextInputEditText, bindings[24] as TextView) {
    /**
     * Writes the spinner's text into stateInfo of the current value in place, without setting a
     * new LiveData value, so LiveData observers are not notified. If the view model, its LiveData
     * or the value is null, the edit is dropped.
     */
    val stateInfoviewModelEntryStateAnroidTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(this@VehicleEntryBinding.vehicleTypeSpinner)
        val viewModelEntryStateNullable = this@VehicleEntryBinding.viewModel
        if (viewModelEntryStateNullable != null) {
            val viewModelEntryState = viewModelEntryStateNullable.entryState
            if (viewModelEntryState != null) {
                val value = viewModelEntryState.value
                if (value != null) {
                    value.stateInfo = textString
                }
            }
        }
    }

    /**
     * Same in-place pattern for the checkbox: its checked state goes to lastFourDigit, and is
     * dropped when any link in the chain is null.
     */
    val lastFourDigitviewModelEntryStateAndroidCheckedAttrChanged = InverseBindingListener {
        val checked = this@VehicleEntryBinding.checkBox.isChecked
        val viewModelEntryStateNullable = this@VehicleEntryBinding.viewModel
        if (viewModelEntryStateNullable != null) {
            val viewModelEntryState = viewModelEntryStateNullable.entryState
            if (viewModelEntryState != null) {
                val value = viewModelEntryState.value
                if (value != null) {
                    value.lastFourDigit = checked
                }
            }
        }
    }

    /**
     * Same in-place pattern for the plate field: its text goes to vehicleNumber.
     */
    val vehicleNumberviewModelEntryStateAnroidTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(this@VehicleEntryBinding.plateInput)
        val viewModelEntryStateNullable = this@VehicleEntryBinding.viewModel
        if (viewModelEntryStateNullable != null) {
            val viewModelEntryState = viewModelEntryStateNullable.entryState
            if (viewModelEntryState != null) {
                val value = viewModelEntryState.value
                if (value != null) {
                    value.vehicleNumber = textString
                }
            }
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass.
     */
    var mDirtyFlags = -1L

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?,
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds))

    /**
     * Clears mapping tags, tags the root with this binding, then invalidateAll sets 0x4 so the
     * first pass both fills views and attaches the reverse listeners.
     */
    init {
        vehicleTypeSpinner.tag = null
        cardView.tag = null
        iconView.tag = null
        dividerView.tag = null
        checkBox.tag = null
        plateInput.tag = null
        icon.tag = null
        titleText.tag = null
        (bindings[0] as ScrollView).tag = null
        cardThree.tag = null
        footerText.tag = null
        cardTwo.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        // Only id 30 is accepted; it routes to setViewModel, and any other id returns false.
        if (30 == variableId) {
            setViewModel(variable as VehicleEntryViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only stores the view model and sets 0x2. Observing its entryState happens later, in
     * executeBindings.
     */
    override fun setViewModel(viewModel: VehicleEntryViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    public override fun invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that makes executeBindings attach the text and checkbox
                // listeners.
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which asks the base class for a rebind; any
     * other id is ignored.
     */
    private fun onChangeViewModelEntryState(viewModelEntryState: LiveData<VehicleEntryState>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the one the entryState LiveData is registered under in executeBindings.
            INDEX_VIEWMODEL_ENTRY_STATE -> {
                return onChangeViewModelEntryState(`object` as LiveData<VehicleEntryState>?, fieldId)
            }
        }
        return false
    }

    public override fun executeBindings() {
        // These defaults apply when the state value is null: visibilities of 0 (View.VISIBLE),
        // null text, an unchecked box and no image URI.
        var viewModelEntryStateLastFourDigit: Boolean = false
        var viewModelEntryStateCameraSectionVisibility: Int = 0
        var dirtyFlags = 0L
        var viewModelEntryStateVehicleNumberSectionVisibility = 0
        var viewModelEntryStateSelectedCabProviderText: String? = null
        var viewModelEntryStateSelectCompanySectionVisibility: Int = 0
        var viewModelEntryStateStateInfo: String? = null
        var viewModelEntryStateSelectedCabProviderTextVisibility: Boolean = false
        var viewModelEntryStateImageUriLocalNotNull: Boolean = false
        var viewModelEntryStateImageUriLocalNull: Boolean = false
        var viewModelEntryStateVehicleNumber: String? = null
        var viewModelEntryStateImageUriLocal: Uri? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // 0x7 covers all three bits, so any change rereads the whole state.
        val entryStateDirty = dirtyFlags and 0x7L
        if (entryStateDirty != 0L) {
            val viewModelEntryState = viewModel?.entryState
            // Moves the observation to the current view model's LiveData; with a null view model,
            // null is passed and no LiveData stays observed under this slot.
            updateLiveDataRegistration(INDEX_VIEWMODEL_ENTRY_STATE, viewModelEntryState)
            val value = viewModelEntryState?.value
            if (value != null) {
                viewModelEntryStateStateInfo = value.stateInfo
                viewModelEntryStateImageUriLocal = value.imageUriLocal
                viewModelEntryStateLastFourDigit = value.lastFourDigit
                viewModelEntryStateSelectedCabProviderText = value.selectedCabProviderText
                viewModelEntryStateCameraSectionVisibility = value.cameraSectionVisibility
                viewModelEntryStateSelectedCabProviderTextVisibility = value.selectedCabProviderTextVisibility
                viewModelEntryStateSelectCompanySectionVisibility = value.selectCompanySectionVisibility
                viewModelEntryStateVehicleNumberSectionVisibility = value.vehicleNumberSectionVisibility
                viewModelEntryStateVehicleNumber = value.vehicleNumber
            }
            // With an image URI present, iconView is shown and the divider, icon and footer are
            // hidden; with no URI, the reverse.
            viewModelEntryStateImageUriLocalNotNull = viewModelEntryStateImageUriLocal != null
            viewModelEntryStateImageUriLocalNull = viewModelEntryStateImageUriLocal == null
        }

        if (entryStateDirty != 0L) {
            TextViewBindingAdapter.setText(this.vehicleTypeSpinner, viewModelEntryStateStateInfo)
            this.cardView.visibility = viewModelEntryStateCameraSectionVisibility
            BindingAdapters.loadImageUri(this.iconView, viewModelEntryStateImageUriLocal)
            BindingAdapters.setVisible(this.iconView, viewModelEntryStateImageUriLocalNotNull)
            BindingAdapters.setVisible(this.dividerView, viewModelEntryStateImageUriLocalNull)
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelEntryStateLastFourDigit)
            TextViewBindingAdapter.setText(this.plateInput, viewModelEntryStateVehicleNumber)
            BindingAdapters.setVisible(this.icon, viewModelEntryStateImageUriLocalNull)
            TextViewBindingAdapter.setText(this.titleText, viewModelEntryStateSelectedCabProviderText)
            // Maps the flag to 0 (View.VISIBLE) or 4 (View.INVISIBLE), so the title keeps its
            // space when hidden.
            this.titleText.visibility = (if (viewModelEntryStateSelectedCabProviderTextVisibility) 0 else 4)
            this.cardThree.visibility = viewModelEntryStateSelectCompanySectionVisibility
            BindingAdapters.setVisible(this.footerText, viewModelEntryStateImageUriLocalNull)
            this.cardTwo.visibility = viewModelEntryStateVehicleNumberSectionVisibility
        }

        // Listeners are attached only on a full invalidate. Replacing the view model does not
        // reattach them, but they read this.viewModel each time they fire, so they follow the new
        // one.
        if ((dirtyFlags and 0x4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.vehicleTypeSpinner, null, null, null, stateInfoviewModelEntryStateAnroidTextAttrChanged)
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, lastFourDigitviewModelEntryStateAndroidCheckedAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.plateInput, null, null, null, vehicleNumberviewModelEntryStateAnroidTextAttrChanged)
        }
    }

    companion object {
        private const val INDEX_VIEWMODEL_ENTRY_STATE = 0
        val sViewsWithIds: SparseIntArray?

        init {
            // Views that have ids but no expressions, keyed to their slot in the 25-slot array
            // that mapBindings fills.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.vehicleTypeSpinner, 12)
            sViewsWithIds.put(R.id.guideline_left, 13)
            sViewsWithIds.put(R.id.logoContainer, 14)
            sViewsWithIds.put(R.id.headerLayout, 15)
            sViewsWithIds.put(R.id.inputLayout, 16)
            sViewsWithIds.put(R.id.guideline_right, 17)
            sViewsWithIds.put(R.id.previewlayout, 18)
            sViewsWithIds.put(R.id.topSpace, 19)
            sViewsWithIds.put(R.id.focusView, 20)
            sViewsWithIds.put(R.id.midSpace, 21)
            sViewsWithIds.put(R.id.dragArea, 22)
            sViewsWithIds.put(R.id.plateInputNumeric, 23)
            sViewsWithIds.put(R.id.failedToastExample, 24)
        }
    }
}
