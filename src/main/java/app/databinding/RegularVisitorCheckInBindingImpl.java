/*
 * Two-way binds a regular-visitor check-in screen to the state LiveData of
 * RegularVisitorCheckInViewModel. executeBindings walks state, then row, then category and
 * visitor, and fills the text and image views; a text watcher writes edited notes back into the
 * current state, and the action button calls visitorCheckIn. Dirty bits: 1 means the state value
 * changed, 2 means the model was replaced, 4 means a full rebind that also attaches the listeners.
 * The state LiveData is observed in local field slot 0, and its updates arrive only once a
 * lifecycle owner is set on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.network.model.RegularVisitorCategory;
import com.lanravik.network.model.RegularVisitorRow;
import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.RegularVisitorCheckInState;
import com.lanravik.sentinel.util.BindingAdapters;
import com.lanravik.sentinel.viewmodel.RegularVisitorCheckInViewModel;
import app.generated.callback.ClickCallback;

public final class RegularVisitorCheckInBindingImpl extends RegularVisitorCheckInBinding implements ClickCallback.Listener
{

    /**
     * Maps view ids to indexes 9 through 13. The constructor casts only indexes 0 to 8, so these
     * views are located but not bound here.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    public InverseBindingListener notesWatcher;
    public long dirtyFlags;
    @Nullable
    public final ClickCallback clickListener;

    static
    {
        sViewIds = new SparseIntArray();
        sViewIds.put(0x7f0a01b3, 9);
        sViewIds.put(0x7f0a01b0, 10);
        sViewIds.put(0x7f0a047f, 11);
        sViewIds.put(0x7f0a0482, 12);
        sViewIds.put(0x7f0a0411, 13);
    }

    public RegularVisitorCheckInBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent)
    {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, sViewIds));
    }

    private RegularVisitorCheckInBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        super(dataBindingComponent, view, (MaterialButton)bindings[8], (EditText)bindings[7], (ImageView)bindings[5],
                (TextView)bindings[6], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4],
                (ShapeableImageView)bindings[1]);
        // Handles the reverse direction of the notes field. It stores the current nameInput text
        // into whatever state object the LiveData holds right now, and does nothing if the model,
        // the LiveData or its value is null.
        notesWatcher = new InverseBindingListener() {

            @Override
            public void onChange()
            {
                String notes = TextViewBindingAdapter.getTextString(nameInput);
                RegularVisitorCheckInViewModel model = mViewModel;
                if(model != null)
                {
                    LiveData stateData = model.getState();
                    if(stateData != null)
                    {
                        RegularVisitorCheckInState state = (RegularVisitorCheckInState)stateData.getValue();
                        if(state != null)
                            state.setNotes(notes);
                    }
                }
            }

        }
;
        // This -1 is replaced by invalidateAll below, which sets the full-rebind bit.
        dirtyFlags = -1L;
        actionButton.setTag(null);
        nameInput.setTag(null);
        photoView.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        visitorNameText.setTag(null);
        visitorDetailText.setTag(null);
        hostText.setTag(null);
        timeText.setTag(null);
        visitorImage.setTag(null);
        setRootTag(view);
        // Source id 1 is passed along to _internalCallbackOnClick, which ignores it.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 4 forces both the listener attachment and the state refresh in executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Only slot 0, the state LiveData, is ever registered, so changes reported for any other
        // slot are ignored.
        if(localFieldId != 0)
            return false;
        else
            return onChangeViewModelState((LiveData)object, fieldId);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId)
    {
        // A click that arrives before a model is set does nothing.
        RegularVisitorCheckInViewModel model = mViewModel;
        if(model != null)
            model.visitorCheckIn();
    }

    @Override
    public final void executeBindings()
    {
        long flags;
        synchronized(this)
        {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        RegularVisitorCheckInViewModel model = mViewModel;
        // Any of bits 1, 2 or 4 requires the state to be re-read. For example, after setViewModel
        // the flags equal 2, so stateFlags is 2, the LiveData is re-registered and every view is
        // refreshed.
        long stateFlags = flags & 7L;
        String notes;
        String categoryName;
        String categoryImageUrl;
        String address;
        String visitorImageUrl;
        String phoneNumber;
        String fullName;
        if(stateFlags != 0L)
        {
            LiveData stateData;
            if(model != null)
                stateData = model.getState();
            else
                stateData = null;
            // Moves the slot-0 observer to the current model's LiveData. A null LiveData drops any
            // earlier registration, so the old model's updates no longer arrive.
            updateLiveDataRegistration(0, stateData);
            RegularVisitorCheckInState state;
            if(stateData != null)
                state = (RegularVisitorCheckInState)stateData.getValue();
            else
                state = null;
            // Each null link in the chain from state to row to category or visitor leaves every
            // value below it null. Those nulls clear the matching views.
            RegularVisitorRow row;
            if(state != null)
            {
                notes = state.getNotes();
                row = state.getRegularVisitorRow();
            } else
            {
                row = null;
                notes = null;
            }
            RegularVisitorCategory category;
            Visitor visitor;
            if(row != null)
            {
                category = row.getCategory();
                visitor = row.getVisitor();
            } else
            {
                visitor = null;
                category = null;
            }
            if(category != null)
            {
                categoryName = category.getCategoryName();
                categoryImageUrl = category.getImageUrl();
            } else
            {
                categoryImageUrl = null;
                categoryName = null;
            }
            String lastName;
            String firstName;
            if(visitor != null)
            {
                address = visitor.getAddress();
                lastName = visitor.getLastName();
                firstName = visitor.getFirstName();
                visitorImageUrl = visitor.getImageUrl();
                phoneNumber = visitor.getPhoneNumber();
            } else
            {
                phoneNumber = null;
                address = null;
                lastName = null;
                firstName = null;
                visitorImageUrl = null;
            }
            // With no visitor the name stays null, so the detail view is cleared.
            fullName = (visitor != null ? firstName + " " + lastName : null);
        } else
        {
            phoneNumber = null;
            notes = null;
            categoryImageUrl = null;
            categoryName = null;
            address = null;
            fullName = null;
            visitorImageUrl = null;
        }
        // listeners are only attached on a full rebind
        if((flags & 4L) != 0L)
        {
            // Clicks reach _internalCallbackOnClick through clickListener.
            actionButton.setOnClickListener(clickListener);
            // Attached only on a full rebind, so the watcher is not added again on every state
            // change.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, notesWatcher);
        }
        if(stateFlags != 0L)
        {
            // TextViewBindingAdapter.setText skips the write when the text already matches. Notes
            // that were just pushed back by notesWatcher therefore do not overwrite the field
            // while the user types.
            TextViewBindingAdapter.setText(nameInput, notes);
            // Category and visitor image URLs may be null here when the chain broke earlier.
            BindingAdapters.loadImageUrl(photoView, categoryImageUrl);
            TextViewBindingAdapter.setText(visitorNameText, categoryName);
            TextViewBindingAdapter.setText(visitorDetailText, fullName);
            TextViewBindingAdapter.setText(hostText, phoneNumber);
            TextViewBindingAdapter.setText(timeText, address);
            BindingAdapters.loadImageUrl(visitorImage, visitorImageUrl);
        }
    }

    private boolean onChangeViewModelState(LiveData stateData, int fieldId)
    {
        // Field id 0 means the LiveData's value changed. Marking bit 1 and returning true makes
        // the base class schedule a rebind.
        if(fieldId == 0)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable RegularVisitorCheckInViewModel model)
    {
        // Only the model reference is stored here. Observing its state LiveData happens later, in
        // the next executeBindings pass.
        mViewModel = model;
        synchronized(this)
        {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean handled = true;
        // Variable id 30 is the view model. Any other id returns false and changes nothing.
        if(30 != variableId)
            handled = false;
        else
            setViewModel((RegularVisitorCheckInViewModel)variable);
        return handled;
    }
}
