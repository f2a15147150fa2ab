/*
 * Binds a commercial vehicle details screen to two inputs, a vehicle and a view model whose state
 * is LiveData. Setters and the LiveData callback each OR a bit into mDirtyFlags and request a
 * rebind; executeBindings then snapshots and clears the flags and refreshes only the view groups
 * whose bits are set: vehicle fields, state fields, or the one-time click listener. Clicking the
 * action button reaches the view model through mCallback1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;

@SuppressWarnings("unchecked")
public final class CommercialVehicleDetailsBindingImpl extends CommercialVehicleDetailsBinding implements app.generated.callback.ClickCallback.Listener {

    /**
     * Only slots 9 to 22 are listed; slots 0 to 8, the root and the eight views that receive bound
     * values, are found through their tags, which is why the array size passed below is 23.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.guideline_start, 9);
        viewIds.put(R.id.guideline_end, 10);
        viewIds.put(R.id.viewVehicleInfoCard, 11);
        viewIds.put(R.id.ivCarIcon, 12);
        viewIds.put(R.id.ivCheckInTimeIcon, 13);
        viewIds.put(R.id.viewParkingDetails, 14);
        viewIds.put(R.id.tvParkingDetails, 15);
        viewIds.put(R.id.tvTaxDesc, 16);
        viewIds.put(R.id.view_divider, 17);
        viewIds.put(R.id.ivCheckInDurationIcon, 18);
        viewIds.put(R.id.tvReliveTimeSection, 19);
        viewIds.put(R.id.guideline_middle, 20);
        viewIds.put(R.id.ivTotalDurationIcon, 21);
        viewIds.put(R.id.tvTotalTimeSection, 22);
    }
    // listeners
    @Nullable
    public final app.generated.callback.ClickCallback mCallback1;

    public CommercialVehicleDetailsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIds));
    }
    private CommercialVehicleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, so slot 8 becomes actionButton and
        // slot 1 becomes image.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // Clears the plain tags used to find each bound view during mapping.
        this.actionButton.setTag(null);
        this.colorText.setTag(null);
        this.plateText.setTag(null);
        this.makeText.setTag(null);
        this.modelText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.priceText.setTag(null);
        this.image.setTag(null);
        this.yearText.setTag(null);
        
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings, which sees bit 0x8, has a
        // listener to attach; 1 is passed to ClickCallback as the source id.
        mCallback1 = new app.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }



    /**
     * Sets only bit 0x8, which the masks 0xa and 0xd both include, so a full invalidate refreshes
     * every group and also attaches the click listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 and 30 are the same property ids the setters pass to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (27 == variableId) {
            setVehicle((com.lanravik.network.model.CommercialVehicle) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.lanravik.sentinel.viewmodel.CommercialVehicleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVehicle(@Nullable com.lanravik.network.model.CommercialVehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable com.lanravik.sentinel.viewmodel.CommercialVehicleDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's state LiveData registered in executeBindings;
        // returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.lanravik.sentinel.state.CommercialVehicleDetailsState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.lanravik.sentinel.state.CommercialVehicleDetailsState> ViewModelState, int fieldId) {
        // Only fieldId 0, the whole-value change, marks bit 0x1; other ids return false and
        // schedule nothing.
        if (fieldId == 0) {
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
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during this pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleVehicleNumber = null;
        com.lanravik.network.model.CommercialVehicle vehicle = mVehicle;
        androidx.lifecycle.LiveData<com.lanravik.sentinel.state.CommercialVehicleDetailsState> viewModelState = null;
        boolean booleanNull = false;
        java.lang.String stringFormattingVehicleCategoryVehicleTypeWheeler = null;
        java.lang.String viewModelStateValueVehicleCharges = null;
        com.lanravik.sentinel.viewmodel.CommercialVehicleDetailsViewModel viewModel = mViewModel;
        java.lang.String vehicleVehicleNumberBooleanNullNAVehicleVehicleNumber = null;
        com.lanravik.sentinel.state.CommercialVehicleDetailsState viewModelStateValue = null;
        java.lang.String vehicleCategory = null;
        java.lang.String vehicleVehicleImage = null;
        java.lang.String vehicleType = null;
        java.lang.String viewModelStateValueTotalTime = null;
        java.lang.String viewModelStateValueRelieveTime = null;

        // Mask 0xa is vehicle (0x2) or full invalidate (0x8). For example, after setVehicle alone
        // dirtyFlags is 0x2: 0x2 & 0xa is nonzero so this block runs, while 0x2 & 0xd and 0x2 &
        // 0x8 are zero, leaving the state texts and the listener untouched.
        if ((dirtyFlags & 0xaL) != 0) {



                if (vehicle != null) {
                    // read vehicle.vehicleNumber
                    vehicleVehicleNumber = vehicle.getVehicleNumber();
                    // read vehicle.category
                    vehicleCategory = vehicle.getCategory();
                    // read vehicle.type
                    vehicleType = vehicle.getType();
                    // read vehicle.vehicleImage
                    vehicleVehicleImage = vehicle.getVehicleImage();
                }


                // read vehicle.vehicleNumber == null
                booleanNull = (vehicleVehicleNumber) == (null);
            // A category of Truck and a type of 6 give the text Truck (6Wheeler).
            stringFormattingVehicleCategoryVehicleTypeWheeler = (vehicleCategory + " " + "(" + vehicleType + "Wheeler)");
            if((dirtyFlags & 0xaL) != 0) {
                if(booleanNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (vehicle.vehicleNumber == null) ? "N.A." : vehicle.vehicleNumber
                vehicleVehicleNumberBooleanNullNAVehicleVehicleNumber = ((booleanNull) ? ("N.A.") : (vehicleVehicleNumber));
        }
        // Mask 0xd is state change (0x1), view model (0x4) or full invalidate (0x8); a null view
        // model or null state value leaves all three state strings null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Called even when the state is null, so the registration for field 0 is dropped
                // or moved whenever the view model changes; the observer only receives updates
                // once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }


                if (viewModelStateValue != null) {
                    // read viewModel.state.getValue().vehicleCharges
                    viewModelStateValueVehicleCharges = viewModelStateValue.getVehicleCharges();
                    // read viewModel.state.getValue().relieveTime
                    viewModelStateValueRelieveTime = viewModelStateValue.getRelieveTime();
                    // read viewModel.state.getValue().totalTime
                    viewModelStateValueTotalTime = viewModelStateValue.getTotalTime();
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidate, since the listener object never changes.
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makeText, stringFormattingVehicleCategoryVehicleTypeWheeler);
            // Receives the whole vehicle, possibly null, rather than a single field.
            com.lanravik.sentinel.util.BindingAdapters.setVehicleCheckInTime(this.modelText, vehicle);
            // Shows N.A. when the vehicle or its number is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, vehicleVehicleNumberBooleanNullNAVehicleVehicleNumber);
            com.lanravik.sentinel.util.BindingAdapters.loadImageUrl(this.image, vehicleVehicleImage);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // colorText receives the relieve time, plateText the total time and yearText the
            // vehicle charges.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorText, viewModelStateValueRelieveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateText, viewModelStateValueTotalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, viewModelStateValueVehicleCharges);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is ignored and mViewModel is read at click time, so the current view model
        // handles the click and a null one makes it do nothing.
        boolean viewModelJavaLangObjectNull = false;
        com.lanravik.sentinel.viewmodel.CommercialVehicleDetailsViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickCheckOutBtn();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): vehicle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): vehicle.vehicleNumber != null
        flag 5 (0x20L): vehicle.vehicleNumber == null
    flag mapping end*/
}
