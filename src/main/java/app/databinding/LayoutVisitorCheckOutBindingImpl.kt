/*
 * Binds the visitor check-out layout to VisitorCheckOutViewModel. It reads viewModel.state,
 * follows the nested visitor details and writes text and an image into the views. The notes field
 * is two-way: an inverse listener writes edits back into the current state value. The positive
 * button goes through a ClickCallback to viewModel.checkOut(), and the negative button gets the
 * clickListener variable. Setters and LiveData changes set dirty bits (0x1 state, 0x2
 * clickListener, 0x4 viewModel, 0x8 full invalidate) and request a rebind. executeBindings then
 * applies only the sections whose bits are set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.generated.callback.ClickCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.lanravik.sentinel.state.VisitorCheckOutState
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.viewmodel.VisitorCheckOutViewModel
import com.lanravik.sentinel.R

/**
 * The primary constructor receives the mapBindings array and hands slots 1 to 8 to the superclass
 * as typed views. Slot 0 is the ScrollView root.
 */
class LayoutVisitorCheckOutBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, oc: Array<Any?>) : app.databinding.VisitorCheckOutBinding(bindingComponent, root, oc[8] as MaterialButton?, oc[6] as MaterialButton?, oc[7] as EditText?, oc[5] as TextView?, oc[2] as TextView?, oc[3] as TextView?, oc[4] as TextView?, oc[1] as ShapeableImageView?), app.generated.callback.ClickCallback.Listener {

    /**
     * Installed on inputField as its text watcher only when bit 0x8 is set. On each edit it sets
     * notes on the existing state value in place, so nothing new is posted to the LiveData. If
     * viewModel, its state or the current value is null, the edit is not stored.
     */
    @JvmField
    val notesInverseBindingAdapter: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Writes the edited notes back to viewModel.state.value.notes
            val viewModelStateValueNotes = TextViewBindingAdapter.getTextString(inputField)
            // viewModel.state
            val stateValue = viewModel?.state
            if(stateValue != null){
                // viewModel.state.value
                val value = stateValue.value
                if(value != null){
                    value.notes = viewModelStateValueNotes
                }
            }
        }
    }
    /**
     * Starts with every bit set, so a rebind counts as pending from construction on. All access
     * goes through synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * Created in init with source id 1, which is the id passed to _internalCallbackOnClick when
     * the positive button is clicked.
     */
    @JvmField
    val mCallback: ClickCallback

    /**
     * The 19 is the array size: slots 0 to 8 for bound views and 9 to 18 for the ids in
     * sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds)) {
    }

    init {
        (oc[0] as ScrollView?)!!.setTag(null)
        positiveButton.setTag(null)
        negativeButton.setTag(null)
        this.inputField.setTag(null)
        nameText.setTag(null)
        this.dateText.setTag(null)
        this.timeText.setTag(null)
        this.statusText.setTag(null)
        photoView.setTag(null)

        setRootTag(root)
        // listeners
        mCallback = ClickCallback(this, 1)
        // Runs after mCallback is assigned, so the pass triggered by bit 0x8 finds the callback
        // ready to attach.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, yet this reaches every section: 8 and 0xd gives 8, and 8 and 0xa
            // gives 8. So the state, both buttons and the text watcher are all bound again.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Id 0 is the slot that executeBindings registers the state LiveData under with
        // updateLiveDataRegistration(0, ...).
        when (localFieldId) {
            0 -> {
                return onChangeViewModelState(`object` as LiveData<VisitorCheckOutState>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelState(ViewModelState: LiveData<VisitorCheckOutState>?, fieldId: Int): Boolean {
        // field id 0 stands for any change of the observed object
        if (fieldId == 0) {
            // Bit 0x1 makes the next pass read the state again, and returning true tells the
            // caller a rebind is needed.
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // variable ids: 17 is clickListener, 30 is viewModel
        if (17 == variableId) {
            setClickListener(variable as View.OnClickListener?)
        } else if (30 == variableId) {
            setViewModel(variable as VisitorCheckOutViewModel?)
        } else {
            // Any other id returns false, which signals that this layout has no such variable.
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x2 matches only mask 0xa, so the next pass sets the negative button listener again
     * without reading the state.
     */
    override fun setClickListener(ClickListener: View.OnClickListener?) {
        this.clickListener = ClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }
    /**
     * Bit 0x4 matches mask 0xd, so the next pass reads the new view model's state and moves the
     * LiveData registration to it. It does not touch the buttons.
     */
    override fun setViewModel(ViewModel: VisitorCheckOutViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Takes a snapshot and clears under the lock. A change that arrives during the pass then
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var clickListener : View.OnClickListener? = this.clickListener
        var viewModelStateNotes : String? = null
        var viewModelStateValueVisitorDetailsVisitorLastName : String? = null
        var viewModelStateValueVisitorDetailsVisitor : com.lanravik.network.model.Visitor? = null
        var viewModelState : LiveData<VisitorCheckOutState>? = null
        var viewModelStateValueVisitorDetailsInTime : String? = null
        var viewModel : VisitorCheckOutViewModel? = this.viewModel
        var viewModelStateValue : VisitorCheckOutState? = null
        var viewModelStateValueVisitorDetails : com.lanravik.network.model.VisitorDetails? = null
        var viewModelStateValueVisitorDetailsVisitorImageUrl : String? = null
        var viewModelStateValueVisitorDetailsVisitorPhoneNumber : String? = null
        var viewModelStateValueVisitorDetailsVisitorFirstName : String? = null
        var viewModelStateValueVisitorDetailsEcommerceListCompanyName : String? = null
        var viewModelStateValueVisitorDetailsVisitorFirstNameViewModelStateValueVisitorDetailsVisitorLastName : String? = null
        var viewModelStateValueVisitorDetailsEcommerceList : com.lanravik.network.model.EcommerceList? = null

        // 0xd is 0x1, 0x4 and 0x8 together: a state change, a new view model or a full invalidate.
        if ((dirtyFlags and 0xdL) != 0L) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state
                }
                // Called even when viewModelState is null, so slot 0 always follows the current
                // view model. Later state changes arrive through onFieldChange.
                updateLiveDataRegistration(0, viewModelState)


                // Each step reads only if the step before it returned non-null. A null anywhere
                // leaves every deeper value null.
                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = viewModelState.getValue()
                }


                if (viewModelStateValue != null) {
                    // read viewModel.state.value.notes
                    viewModelStateNotes = viewModelStateValue.notes
                    // read viewModel.state.value.visitorDetails
                    viewModelStateValueVisitorDetails = viewModelStateValue.visitorDetails
                }


                if (viewModelStateValueVisitorDetails != null) {
                    // read viewModel.state.value.visitorDetails.visitor
                    viewModelStateValueVisitorDetailsVisitor = viewModelStateValueVisitorDetails.visitor
                    // read viewModel.state.value.visitorDetails.inTime
                    viewModelStateValueVisitorDetailsInTime = viewModelStateValueVisitorDetails.inTime
                    // read viewModel.state.value.visitorDetails.ecommerceList
                    viewModelStateValueVisitorDetailsEcommerceList = viewModelStateValueVisitorDetails.ecommerceList
                }


                if (viewModelStateValueVisitorDetailsVisitor != null) {
                    // read viewModel.state.value.visitorDetails.visitor.imageUrl
                    viewModelStateValueVisitorDetailsVisitorImageUrl = viewModelStateValueVisitorDetailsVisitor.imageUrl
                    // read viewModel.state.value.visitorDetails.visitor.lastName
                    viewModelStateValueVisitorDetailsVisitorLastName = viewModelStateValueVisitorDetailsVisitor.lastName
                    // read viewModel.state.value.visitorDetails.visitor.phoneNumber
                    viewModelStateValueVisitorDetailsVisitorPhoneNumber = viewModelStateValueVisitorDetailsVisitor.phoneNumber
                    // read viewModel.state.value.visitorDetails.visitor.firstName
                    viewModelStateValueVisitorDetailsVisitorFirstName = viewModelStateValueVisitorDetailsVisitor.firstName
                }


                if (viewModelStateValueVisitorDetailsEcommerceList != null) {
                    // read viewModel.state.value.visitorDetails.ecommerceList.companyName
                    viewModelStateValueVisitorDetailsEcommerceListCompanyName = viewModelStateValueVisitorDetailsEcommerceList.companyName
                }


                // read firstName + " " + lastName of viewModel.state.value.visitorDetails.visitor
                viewModelStateValueVisitorDetailsVisitorFirstNameViewModelStateValueVisitorDetailsVisitorLastName = (((viewModelStateValueVisitorDetailsVisitorFirstName) + (" ")) + (viewModelStateValueVisitorDetailsVisitorLastName))
            // This is nested in the 0xd block. It still runs on every full invalidate because 0x8
            // lies inside 0xd. It attaches mCallback and the notes text watcher.
            if ((dirtyFlags and 0x8L) != 0L) {
                this.positiveButton.setOnClickListener(mCallback)
                TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, notesInverseBindingAdapter)
            }
        }
        // 0xa is 0x2 and 0x8: a new clickListener or a full invalidate.
        if ((dirtyFlags and 0xaL) != 0L) {
            this.negativeButton.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // This keeps the watcher's write-back from looping.
            TextViewBindingAdapter.setText(this.inputField, viewModelStateNotes)
            // Shows the literal N.A. when ecommerceList or its companyName is null.
            this.nameText.setText(viewModelStateValueVisitorDetailsEcommerceListCompanyName ?: "N.A.")
            // Gets firstName + " " + lastName from the concatenation above. Kotlin turns a null
            // part into the text null, so "Ada" and null give "Ada null".
            TextViewBindingAdapter.setText(dateText, viewModelStateValueVisitorDetailsVisitorFirstNameViewModelStateValueVisitorDetailsVisitorLastName)
            TextViewBindingAdapter.setText(timeText, viewModelStateValueVisitorDetailsVisitorPhoneNumber)
            TextViewBindingAdapter.setText(statusText, viewModelStateValueVisitorDetailsInTime)
            BindingAdapters.loadImageUrl(this.photoView, viewModelStateValueVisitorDetailsVisitorImageUrl)
        }
    }
        // callback for the positive button, wired through mCallback
        public override fun _internalCallbackOnClick(sourceId: Int): Unit {
        // Ignores sourceId, since mCallback is the only callback. A click with no view model does
        // nothing.
        val viewModel = this.viewModel
        if(viewModel != null){
            viewModel.checkOut()
        }
        }
        companion object {
            // resource ids of views without binding expressions, mapped to their binding index
            @JvmField
            val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // Ids 9 to 18 are views without binding expressions. They only take array slots and
            // get no typed field here.
            sViewsWithIds!!.put(R.id.guideline_start, 9)
            sViewsWithIds!!.put(R.id.guideline_end, 10)
            sViewsWithIds!!.put(R.id.view_background, 11)
            sViewsWithIds!!.put(R.id.icCategoryIcon, 12)
            sViewsWithIds!!.put(R.id.horizontalLine, 13)
            sViewsWithIds!!.put(R.id.tvGatePassHeading, 14)
            sViewsWithIds!!.put(R.id.rvGatePass, 15)
            sViewsWithIds!!.put(R.id.groupGatePass, 16)
            sViewsWithIds!!.put(R.id.view_exit_notes, 17)
            sViewsWithIds!!.put(R.id.tvExitNotes, 18)

        }
    }

}
