/*
 * Binds a delivery-entry screen's views to a DeliveryEntryFlatSelectionViewModel. executeBindings
 * reads the view model's entryState LiveData and pushes its purpose, image, visitor count, company
 * name, name, phone and vehicle number into the views through TextViewBindingAdapter and
 * BindingAdapters. Data flows back two ways: typing in nameInput writes the text into the current
 * entry state's purpose, and a click on view publishes a visitorEvent carrying that purpose.
 * mDirtyFlags, guarded by synchronized(this), records what changed (0x1 the entryState value, 0x2
 * a new view model, 0x4 a full invalidate), and executeBindings consumes it. Registering
 * entryState under local field id 0 routes its change notices back through onFieldChange.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.generated.callback.ClickCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanravik.network.model.EcommerceListResponse
import com.lanravik.sentinel.state.EntryWithFlatSectionState
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.viewmodel.DeliveryEntryFlatSelectionViewModel
import com.lanravik.sentinel.R

class DeliveryEntryFlatSelectionBindingImpl : DeliveryEntryFlatSelectionBinding, ClickCallback.Listener {


    /**
     * Reads nameInput's current text and stores it in the purpose of the state object held by
     * viewModel.entryState. It mutates that object in place rather than posting a new LiveData
     * value. If the view model, its LiveData or its value is null, the text is dropped.
     */
    val purposeandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textStringpurpose = TextViewBindingAdapter.getTextString(nameInput)
            val viewModel = this@DeliveryEntryFlatSelectionBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelEntryState = viewModel.entryState
                if (viewModelEntryState != null) {
                    val entryState = viewModelEntryState.value
                    if (entryState != null) {
                        entryState.purpose = textStringpurpose
                    }
                }
            }
        }
    }

    /**
     * Pending-rebind bits, read and written only inside synchronized(this); it starts at -1, but
     * the constructor's invalidateAll replaces it with 0x4.
     */
    var mDirtyFlags: Long = -1
    var clickCallback: ClickCallback? = null

    /**
     * Maps the root's view tree into a 23-slot array, using sViewsWithIds for the views found by
     * id; the private constructor then casts slots by index.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds))

    /**
     * Each cast throws ClassCastException if the layout puts a different view type at that index.
     */
    private constructor(bindingComponent: DataBindingComponent?, root_: View, bindings: Array<Any?>) : super(bindingComponent, root_, bindings[21] as MaterialButton, bindings[7] as TextInputEditText, bindings[22] as Group, bindings[1] as ShapeableImageView, bindings[19] as EpoxyRecyclerView, bindings[6] as TextView, bindings[4] as TextView, bindings[2] as TextView, bindings[3] as TextView, bindings[5] as TextView, bindings[8] as View) {

        val guidelineend = bindings[10] as Guideline
        val guidelinestart = bindings[9] as Guideline
        val imageViewbottomShadow = bindings[16] as ImageView
        val imageViewtopShadow = bindings[18] as ImageView
        val imageViewclose = bindings[13] as ImageView
        val layoutheader = bindings[15] as TextInputLayout
        val textViewequals = bindings[17] as TextView
        val textViewtitle = bindings[14] as TextView
        val viewtopGradient = bindings[20] as View
        val viewguideLineLeft = bindings[11] as View
        val viewguideLineRight = bindings[12] as View

        nameInput.setTag(null)
        photoImage.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        firstText.setTag(null)
        secondText.setTag(null)
        thirdText.setTag(null)
        fourthText.setTag(null)
        fifthText.setTag(null)
        view.setTag(null)
        setRootTag(root_)
        // listeners
        clickCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Overwrites the flags with 0x4 rather than OR-ing it in; 0x4 still falls inside the 0x7 mask,
     * so every view is rebound and the listeners are attached.
     */
    override fun invalidateAll() {
        synchronized(this){
            mDirtyFlags =  0x4L 
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if ((mDirtyFlags != 0L)) return true
        }
        return false
    }

    /**
     * Only id 30 is taken, as the view model; any other id returns false, telling the caller this
     * binding did not accept it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true;
        when (variableId) {
            30 -> {
                setViewModel(variable as DeliveryEntryFlatSelectionViewModel?)
            }
            else -> {
                variableSet = false;
            }
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next executeBindings reread entryState from the new view model and move
     * the LiveData registration to it.
     */
    override fun setViewModel(viewModel: DeliveryEntryFlatSelectionViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    /**
     * Local field 0 is the entryState LiveData registered in executeBindings; any other id reports
     * no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeEntryState(`object` as LiveData<out EntryWithFlatSectionState>?, fieldId)
            }
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value changed; bit 0x1 is set and true is returned so a
     * rebind follows.
     */
    private fun onChangeEntryState(EntryState: LiveData<out EntryWithFlatSectionState>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Snapshots the flags and zeroes them under the lock, then binds outside it; a change arriving
     * mid-bind sets fresh bits for a later pass.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var stringEntryStatepurpose: String? = null
        var entryStatephoneNumber: String? = null
        var stringEntryStatename: String? = null
        var quesModelecomProviderInfoCompanyName: String? = null
        var entryStatevehicleNumber: String? = null
        var entryStateimage: String? = null
        var entryStateadditionalVisitorCount: String? = null
        var viewModel = mViewModel
        var entryState: EntryWithFlatSectionState? = null
        var viewModelEntryState: LiveData<out EntryWithFlatSectionState>? = null
        var quesModel: EcommerceListResponse? = null

        // Any of the three bits reloads the state. The LiveData is re-registered every time, so a
        // swapped view model moves the observation to its own entryState; with a null view model,
        // null is registered and every value stays null.
        if ((dirtyFlags and 0x7L) != 0L) {
            if (viewModel != null) {
                // read viewModel.entryState
                viewModelEntryState = viewModel.entryState
            }
            updateLiveDataRegistration(0, viewModelEntryState)

            if (viewModelEntryState != null) {
                // read viewModel.entryState.getValue()
                entryState = viewModelEntryState.getValue()
            }

            // With a null state every field stays null, and the views below are handed null.
            if (entryState != null) {
                // read EntryState.purpose
                stringEntryStatepurpose = entryState.purpose
                // read EntryState.phoneNumber
                entryStatephoneNumber = entryState.phoneNumber
                // read EntryState.name
                stringEntryStatename = entryState.name
                // read EntryState.ecomProviderInfo
                quesModel = entryState.ecomProviderInfo
                // read EntryState.vehicleNumber
                entryStatevehicleNumber = entryState.vehicleNumber
                // read EntryState.vehicleState
                entryState.vehicleState
                // read EntryState.image
                entryStateimage = entryState.image
                // read EntryState.additionalVisitorCount
                entryStateadditionalVisitorCount = entryState.additionalVisitorCount
            }

            // companyName is read only when ecomProviderInfo is present; otherwise secondText
            // receives null.
            if (quesModel != null) {
                // read EntryState.ecomProviderInfo.companyName
                quesModelecomProviderInfoCompanyName = quesModel.companyName
            }
        }
        // For example, a new view model alone sets 0x2, and 0x2 and 0x7 is 0x2, which is nonzero,
        // so all seven views update while the 0x4 block below is skipped.
        if ((dirtyFlags and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, stringEntryStatepurpose)
            BindingAdapters.loadImageUrl(this.photoImage, entryStateimage)
            BindingAdapters.setAdditionalVisitor(this.firstText, entryStateadditionalVisitorCount)
            BindingAdapters.setAddress(this.secondText, quesModelecomProviderInfoCompanyName)
            TextViewBindingAdapter.setText(this.thirdText, stringEntryStatename)
            TextViewBindingAdapter.setText(this.fourthText, entryStatephoneNumber)
            BindingAdapters.setVehicleNumber(this.fifthText, entryStatevehicleNumber)
        }
        // Runs only on invalidateAll passes, such as the one the constructor starts, so ordinary
        // state changes do not reattach the watcher and listener.
        if ((dirtyFlags and 0x4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, purposeandroidTextAttrChanged)
            // view's click arrives in onClick with source id 1, the only callback here.
            this.view.setOnClickListener(clickCallback)
        }
    }
    // Listener Stub Implementations
    override  fun _internalCallbackOnClick(sourceId: Int): Unit {

            // sourceId is not consulted, and a null view model makes the click do nothing.
            val viewModel = mViewModel
            if (viewModel != null) {
                val callbackValue = viewModel.visitorEvent
                // publishes a copy of the visitor carrying the entered purpose
                val visitor = viewModel.visitor?.copy(purpose = viewModel.entryState.value?.purpose ?: "")
                // If viewModel.visitor is null, the event still fires carrying null; a missing
                // purpose becomes an empty string in the copy.
                callbackValue.value = Event(visitor)
            }

    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.guideline_start, 9)
            sViewsWithIds.put(R.id.guideline_end, 10)
            sViewsWithIds.put(R.id.view_visitor_background, 11)
            sViewsWithIds.put(R.id.view_visitor_purpose, 12)
            sViewsWithIds.put(R.id.ivPurpose, 13)
            sViewsWithIds.put(R.id.tvPurpose, 14)
            sViewsWithIds.put(R.id.textInputPurpose, 15)
            sViewsWithIds.put(R.id.ic_flat, 16)
            sViewsWithIds.put(R.id.tvFlatSection, 17)
            sViewsWithIds.put(R.id.ivArrowIcon, 18)
            sViewsWithIds.put(R.id.rvFlatInfo, 19)
            sViewsWithIds.put(R.id.viewEntryButtonSection, 20)
            sViewsWithIds.put(R.id.btnEntry, 21)
            sViewsWithIds.put(R.id.groupEntryBtn, 22)
        }
    }
}
