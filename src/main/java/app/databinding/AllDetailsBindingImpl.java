/*
 * Binds the all-details screen to an AllDetailsViewModel and shows two strings from its visitor
 * unit association LiveData in countText and subtitleText. The constructor maps the layout's views
 * into 18 slots, hands nine of them to the superclass and calls invalidateAll, which schedules
 * executeBindings. setViewModel and LiveData changes reported through onFieldChange each set a bit
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-registers the LiveData observer and walks the getter chain down to the address and the
 * purpose.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanravik.sentinel.R;

public final class AllDetailsBindingImpl extends AllDetailsBinding {

    /**
     * Maps layout view ids to the slot indexes in the array that mapBindings fills. Slot 0 is the
     * root, and slots 1 and 2 are not listed here: they are countText and subtitleText, which
     * mapBindings finds by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.name_title, 4);
        sViewsWithIds.put(R.id.line_divider, 5);
        sViewsWithIds.put(R.id.user_title, 6);
        sViewsWithIds.put(R.id.mobile_number_label, 7);
        sViewsWithIds.put(R.id.mobile_number_card, 8);
        sViewsWithIds.put(R.id.mobile_number_text, 9);
        sViewsWithIds.put(R.id.email_label, 10);
        sViewsWithIds.put(R.id.email_card, 11);
        sViewsWithIds.put(R.id.email_text, 12);
        sViewsWithIds.put(R.id.password_title, 13);
        sViewsWithIds.put(R.id.password_label, 14);
        sViewsWithIds.put(R.id.change_password_card, 15);
        sViewsWithIds.put(R.id.change_password, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
    }

    public AllDetailsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count must exceed every index in sViewsWithIds, and the highest index, 17, fits in
        // 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private AllDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the superclass constructor declares its parameters, not in
        // index order. A slot holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[17]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            );
        // Clears the binding tags that let mapBindings find these two views, because the mapping
        // no longer needs them.
        this.countText.setTag(null);
        this.subtitleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Only the invalidateAll bit (0x4) is set here. Because 0x4 is inside the 0x7 mask, the
        // first pass reads the whole chain even before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces the flags instead of ORing them in. Any pending bits can be dropped, because
        // the 0x4 bit alone makes executeBindings redo everything.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true from any change until the executeBindings pass that clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 30 is accepted. Any other id returns false and leaves the binding
        // unchanged. A value that is not an AllDetailsViewModel throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 30 is the view model variable id
        if (30 == variableId) {
            setViewModel((com.lanravik.sentinel.viewmodel.AllDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private void setViewModel(@Nullable com.lanravik.sentinel.viewmodel.AllDetailsViewModel ViewModel) {
        // The field is written before the lock is taken. The 0x2 bit is what makes the next
        // executeBindings read it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners for id 30 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot under which executeBindings registers the association
        // LiveData. Changes from any other slot return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisitorUnitAssociation((androidx.lifecycle.LiveData<com.lanravik.network.model.WithAndWithoutVehicleVisitorModel.GetVisitorUnitAssociationResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisitorUnitAssociation(androidx.lifecycle.LiveData<com.lanravik.network.model.WithAndWithoutVehicleVisitorModel.GetVisitorUnitAssociationResponse> ViewModelVisitorUnitAssociation, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Any other field id is ignored. Returning true tells the caller that a rebind is
            // needed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.lanravik.sentinel.viewmodel.AllDetailsViewModel viewModel = mViewModel;
        // viewModel.visitorUnitAssociation
        androidx.lifecycle.LiveData<com.lanravik.network.model.WithAndWithoutVehicleVisitorModel.GetVisitorUnitAssociationResponse> viewModelVisitorUnitAssociation = null;
        // viewModel.visitorUnitAssociation.getValue().getVisitorDetails().getPurpose()
        java.lang.String viewModelVisitorUnitAssociationGetValueGetVisitorDetailsPurpose = null;
        // viewModel.visitorUnitAssociation.getValue().getVisitorDetails().getVisitor()
        com.lanravik.network.model.Visitor viewModelVisitorUnitAssociationGetValueGetVisitorDetailsVisitor = null;
        // viewModel.visitorUnitAssociation.getValue().getVisitorDetails()
        com.lanravik.network.model.VisitorDetails viewModelVisitorUnitAssociationGetValueGetVisitorDetails = null;
        // viewModel.visitorUnitAssociation.getValue().getVisitorDetails().getVisitor().getAddress()
        java.lang.String viewModelVisitorUnitAssociationGetValueGetVisitorDetailsVisitorGetAddress = null;
        // viewModel.visitorUnitAssociation.getValue()
        com.lanravik.network.model.WithAndWithoutVehicleVisitorModel.GetVisitorUnitAssociationResponse viewModelVisitorUnitAssociationGetValue = null;



        // The mask 0x7 covers all three flags, so any change rereads the whole chain. For example,
        // the flags 0x2 left by setViewModel give 0x2 & 0x7 = 0x2, which passes the test.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visitorUnitAssociation
                    viewModelVisitorUnitAssociation = viewModel.getVisitorUnitAssociation();
                }
                // Called even when the LiveData is null. Switching to a null or different view
                // model therefore drops the observer on the old LiveData, and a new LiveData is
                // then observed under local field 0.
                updateLiveDataRegistration(0, viewModelVisitorUnitAssociation);


                // Each step is null-guarded. A null LiveData value, details object or visitor
                // leaves the later strings null, and the views are then given null text.
                if (viewModelVisitorUnitAssociation != null) {
                    // read viewModel.visitorUnitAssociation.getValue()
                    viewModelVisitorUnitAssociationGetValue = viewModelVisitorUnitAssociation.getValue();
                }
                if (viewModelVisitorUnitAssociationGetValue != null) {
                    // read viewModel.visitorUnitAssociation.getValue().getVisitorDetails()
                    viewModelVisitorUnitAssociationGetValueGetVisitorDetails = viewModelVisitorUnitAssociationGetValue.getVisitorDetails();
                }


                if (viewModelVisitorUnitAssociationGetValueGetVisitorDetails != null) {
                    // read viewModel.visitorUnitAssociation.getValue().getVisitorDetails().getPurpose()
                    viewModelVisitorUnitAssociationGetValueGetVisitorDetailsPurpose = viewModelVisitorUnitAssociationGetValueGetVisitorDetails.getPurpose();
                    // read viewModel.visitorUnitAssociation.getValue().getVisitorDetails().getVisitor()
                    viewModelVisitorUnitAssociationGetValueGetVisitorDetailsVisitor = viewModelVisitorUnitAssociationGetValueGetVisitorDetails.getVisitor();
                }


                if (viewModelVisitorUnitAssociationGetValueGetVisitorDetailsVisitor != null) {
                    // read viewModel.visitorUnitAssociation.getValue().getVisitorDetails().getVisitor().getAddress()
                    viewModelVisitorUnitAssociationGetValueGetVisitorDetailsVisitorGetAddress = viewModelVisitorUnitAssociationGetValueGetVisitorDetailsVisitor.getAddress();
                }
        }
        // Uses the same mask as the read block, so the views are written whenever the chain was
        // read.
        if ((dirtyFlags & 0x7L) != 0) {

            // countText gets the address and subtitleText the purpose.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelVisitorUnitAssociationGetValueGetVisitorDetailsVisitorGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelVisitorUnitAssociationGetValueGetVisitorDetailsPurpose);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visitorUnitAssociation
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
