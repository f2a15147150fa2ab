/*
 * Keeps the regular-visitor check-out screen's views in step with the view model's state LiveData,
 * and writes typed notes back into that state. Setters and the LiveData callback each set a bit in
 * dirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the lock
 * and refreshes only the views whose inputs changed. A click on checkOutButton comes back through
 * the ClickCallback to checkOut, and edits in notesInput go through notesWatcher into the current
 * state's notes. invalidateAll has to run once after the fields are set, because the pass it
 * starts is the one that attaches the click callback and the notes watcher.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.generated.callback.ClickCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.RegularVisitorCheckOutState
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.viewmodel.RegularVisitorCheckOutViewModel

/**
 * Hands the mapped views to the base binding by slot. Slot 0, the root ScrollView, is not passed
 * on and is only reset in init. The ID map supplies slots 10 to 18, and slots 15 and 16 from that
 * range are read here.
 */
class RegularVisitorCheckOutFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : RegularVisitorCheckOutBinding(
    component,
    view,
    bindings[9] as MaterialButton,
    bindings[7] as MaterialButton,
    bindings[8] as EditText,
    bindings[16] as Group,
    bindings[5] as ImageView,
    bindings[15] as EpoxyRecyclerView,
    bindings[6] as TextView,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[4] as TextView,
    bindings[1] as ShapeableImageView
), ClickCallback.Listener {
    /**
     * Created once with the binding. executeBindings attaches it to notesInput on the one-time
     * pass, and from then on each edit runs NotesChangeListener.
     */
    @JvmField
    val notesWatcher: InverseBindingListener = NotesChangeListener()

    // Bits: 1 = view model state, 2 = click listener, 4 = view model, 8 = one-time bindings.
    @JvmField
    var dirtyFlags = -1L

    /**
     * Assigned in init before invalidateAll, so it exists before the first executeBindings sets it
     * on checkOutButton.
     */
    @JvmField
    val callback: ClickCallback

    /**
     * Maps the layout's 19 views into one array and passes that array to the primary constructor.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 19, null, VIEW_ID_INDEX_MAP)
    )

    init {
        // Clears the tags the layout put on the bound views, now that they are held in fields; the
        // root is tagged with this binding by setRootTag instead.
        checkOutButton.setTag(null)
        cancelButton.setTag(null)
        notesInput.setTag(null)
        photoView.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        nameText.setTag(null)
        phoneText.setTag(null)
        addressText.setTag(null)
        categoryText.setTag(null)
        avatarImage.setTag(null)
        setRootTag(view)
        // Registers this binding as the listener with id 1. _internalCallbackOnClick ignores the
        // id, so a click only reaches checkOut.
        callback = ClickCallback(this, 1)
        // Sets the one-time bit and requests the first rebind. It comes last so that callback and
        // notesWatcher already exist when executeBindings runs.
        invalidateAll()
    }

    override fun executeBindings() {
        // Takes the pending bits and clears them under the lock, so a setter or LiveData change
        // during this pass sets fresh bits for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val clickListener = clickListener
        val viewModel = viewModel
        var notes: String? = null
        var phoneNumber: String? = null
        var imageUrl: String? = null
        var visitorName: String? = null
        // Reads the state on a state, view-model or one-time change. With no view model or no
        // state value, every local stays null and the views below receive null.
        if ((dirtyFlags and 0xdL) != 0L) {
            val state = viewModel?.state
            // Observes the current state LiveData under local id 0, the only id onFieldChange
            // handles. Passing null when there is no view model drops the earlier observation.
            updateLiveDataRegistration(0, state)
            val regularVisitorCheckOutState: RegularVisitorCheckOutState? = state?.value
            var regularVisitorRow: RegularVisitorRow? = null
            if (regularVisitorCheckOutState != null) {
                regularVisitorRow = regularVisitorCheckOutState.regularVisitorRow
                notes = regularVisitorCheckOutState.notes
            }
            val visitor: Visitor? = regularVisitorRow?.visitor
            var firstName: String? = null
            var lastName: String? = null
            if (visitor != null) {
                imageUrl = visitor.imageUrl
                firstName = visitor.firstName
                lastName = visitor.lastName
                phoneNumber = visitor.phoneNumber
            }
            // Produces the first and last name joined by one space; with no visitor it stays null.
            visitorName = if (visitor != null) firstName + " " + lastName else null
        }
        // Runs only on the one-time bit, so the click callback and the notes watcher are attached
        // once and not again on later state updates.
        if ((8L and dirtyFlags) != 0L) {
            checkOutButton.setOnClickListener(callback)
            TextViewBindingAdapter.setTextWatcher(notesInput, null, null, null, notesWatcher)
        }
        // 0xa is the click-listener bit (2) or the one-time bit (8), so a new cancel listener is
        // applied without touching the state views.
        if ((dirtyFlags and 0xaL) != 0L) {
            cancelButton.setOnClickListener(clickListener)
        }
        if ((0xdL and dirtyFlags) != 0L) {
            // setText leaves the field alone when the text is unchanged, so echoing back notes the
            // user just typed keeps the cursor in place.
            TextViewBindingAdapter.setText(notesInput, notes)
            TextViewBindingAdapter.setText(phoneText, visitorName)
            // The phone number goes through setMaskedText and the image URL through loadImageUrl.
            // Both receive null when the state has no visitor.
            BindingAdapters.setMaskedText(addressText, phoneNumber)
            BindingAdapters.loadImageUrl(avatarImage, imageUrl)
        }
        // 0xd is state (1), view model (4) or one-time (8), so a state change also refreshes
        // the category or in-time views. The block is skipped while no view model is set.
        if ((dirtyFlags and 0xdL) != 0L && viewModel != null) {
            val currentViewModel = viewModel
            // In the list flow, the category image, category name and in-time are read from the
            // row inside the state. In any other flow, the view model's own regularVisitorRow and
            // visitorLog supply them. For example, with flow equal to that string and a state row
            // whose visitor has no regularVisitor, photoView and nameText get null.
            val imageUrl2 = if (currentViewModel.flow == "FROM_REGULAR_VISITOR_LIST_FLOW") {
                currentViewModel.state.value?.regularVisitorRow?.visitor?.regularVisitor?.category?.imageUrl
            } else {
                currentViewModel.regularVisitorRow?.category?.imageUrl
            }
            BindingAdapters.loadImageUrl(photoView, imageUrl2)
            val categoryName = if (currentViewModel.flow == "FROM_REGULAR_VISITOR_LIST_FLOW") {
                currentViewModel.state.value?.regularVisitorRow?.visitor?.regularVisitor?.category?.categoryName
            } else {
                currentViewModel.regularVisitorRow?.category?.categoryName
            }
            nameText.text = categoryName
            val inTime = if (currentViewModel.flow == "FROM_REGULAR_VISITOR_LIST_FLOW") {
                // In the list flow the in-time comes from the state row itself, not from its
                // visitor, unlike the two values above.
                currentViewModel.state.value?.regularVisitorRow?.inTime
            } else {
                currentViewModel.visitorLog?.inTime
            }
            categoryText.text = inTime
        }
    }

    /**
     * The argument is ignored; with no view model set, the click does nothing.
     */
    override fun _internalCallbackOnClick(position: Int) {
        viewModel?.checkOut()
    }

    /**
     * Local id 0 is the state LiveData registered in executeBindings; any other id reports no
     * change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return if (localFieldId != 0) false else onChangeViewModelState(`object` as LiveData<RegularVisitorCheckOutState?>?, fieldId)
    }

    /**
     * Any set bit, including the initial -1, means a pass is still owed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    /**
     * Sets only bit 8, yet every block in executeBindings tests a mask that contains 8 (8 and 0xd
     * gives 8, 8 and 0xa gives 8). So this still refreshes every view and attaches the one-time
     * listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Field id 0 marks a change of the LiveData value. It sets bit 1 and returns true so the base
     * binding schedules a rebind; other field ids are ignored.
     */
    private fun onChangeViewModelState(viewModel: LiveData<RegularVisitorCheckOutState?>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            true
        }
    }

    /**
     * Stores the listener, sets bit 2 and announces property 17, the id that setVariable maps to
     * this setter. The cancel button picks up the listener on the next pass.
     */
    override fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Sets bit 4, which falls inside the 0xd mask, so on the next pass a new view model has its
     * state re-read and its LiveData re-registered.
     */
    override fun setViewModel(viewModel: RegularVisitorCheckOutViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    /**
     * Id 17 goes to setClickListener and id 30 to setViewModel. Any other id returns false,
     * telling the caller this layout has no such variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (17 == variableId) {
            setClickListener(value as View.OnClickListener?)
        } else if (30 != variableId) {
            return false
        } else {
            setViewModel(value as RegularVisitorCheckOutViewModel?)
        }
        return true
    }

    /**
     * Copies the notes text into the current state object in place rather than posting a new
     * LiveData value, so typing does not trigger a rebind. With no view model, no state LiveData
     * or no state value, the edit is dropped.
     */
    private inner class NotesChangeListener : InverseBindingListener {
        override fun onChange() {
            val notesString: String = TextViewBindingAdapter.getTextString(notesInput)
            val viewModel: RegularVisitorCheckOutViewModel? = viewModel
            if (viewModel != null) {
                val state = viewModel.state
                if (state != null) {
                    val regularVisitorCheckOutState: RegularVisitorCheckOutState? = state.getValue()
                    if (regularVisitorCheckOutState != null) {
                        regularVisitorCheckOutState.notes = notesString
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Maps layout view IDs to the array slots 10 to 18 that mapBindings fills.
         */
        @JvmField
        val VIEW_ID_INDEX_MAP: SparseIntArray = SparseIntArray()

        init {
            VIEW_ID_INDEX_MAP.put(R.id.avatar_image, 10)
            VIEW_ID_INDEX_MAP.put(R.id.airport_name, 11)
            VIEW_ID_INDEX_MAP.put(R.id.photo_view, 12)
            VIEW_ID_INDEX_MAP.put(R.id.date_time_text, 13)
            VIEW_ID_INDEX_MAP.put(R.id.transportation_icon, 14)
            VIEW_ID_INDEX_MAP.put(R.id.reports, 15)
            VIEW_ID_INDEX_MAP.put(R.id.address_text, 16)
            VIEW_ID_INDEX_MAP.put(R.id.parking_text, 17)
            VIEW_ID_INDEX_MAP.put(R.id.car_icon, 18)
        }
    }
}
