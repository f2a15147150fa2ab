/*
 * Two-way binding for a guest entry form: executeBindings reads fields of the GuestEntryState held
 * by viewModel.getState() and pushes them into text views, radio buttons, an image and the submit
 * button's visibility. Six InverseBindingListener inner classes read a view back and call the
 * matching setter on the current state value, and three ClickCallbacks route clicks to reset() or
 * onClickSubmit(). Four dirty bits decide which parts run: 0x1 and 0x2 for two registrations of
 * the same state LiveData, 0x4 for a new view model, and 0x8 for a full invalidate that also
 * attaches the listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanravik.sentinel.R;

/**
 * Binds a GuestEntryViewModel's state to the form and writes edits back into the current state
 * object. Clicks are routed through _internalCallbackOnClick.
 */
public final class LayoutGuestEntryFragmentBindingImpl extends GuestEntryBinding implements app.generated.callback.ClickCallback.Listener {

    /**
     * Slots 13 to 38 are found by these ids; slots 0 to 12 are the root ScrollView and the bound
     * views whose tags the constructor clears, 39 slots in all.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 13);
        sViewsWithIds.put(R.id.guideline_end, 14);
        sViewsWithIds.put(R.id.view_visitor_background, 15);
        sViewsWithIds.put(R.id.btnEdit, 16);
        sViewsWithIds.put(R.id.view_additional_visitor, 17);
        sViewsWithIds.put(R.id.tvAdditionalVisitor, 18);
        sViewsWithIds.put(R.id.view_bg_counter, 19);
        sViewsWithIds.put(R.id.ibPlus, 20);
        sViewsWithIds.put(R.id.ibMinus, 21);
        sViewsWithIds.put(R.id.view_vertical_line_1, 22);
        sViewsWithIds.put(R.id.view_vertical_line_2, 23);
        sViewsWithIds.put(R.id.view_vehicle_section, 24);
        sViewsWithIds.put(R.id.tvVehicleSection, 25);
        sViewsWithIds.put(R.id.radioGroup, 26);
        sViewsWithIds.put(R.id.view_vehicle_desc_section, 27);
        sViewsWithIds.put(R.id.radioGroupVehicleType, 28);
        sViewsWithIds.put(R.id.rbtnTwoWheeler, 29);
        sViewsWithIds.put(R.id.rbtnFourWheeler, 30);
        sViewsWithIds.put(R.id.view_vehicle_desc_separator, 31);
        sViewsWithIds.put(R.id.view_vehicle_desc_separator_middle, 32);
        sViewsWithIds.put(R.id.rbtnDigits, 33);
        sViewsWithIds.put(R.id.autoCompleteVehicleStateLayout, 34);
        sViewsWithIds.put(R.id.vehicleNumber, 35);
        sViewsWithIds.put(R.id.groupVehicleDetails, 36);
        sViewsWithIds.put(R.id.view_exit_notes, 37);
        sViewsWithIds.put(R.id.tvExitNotes, 38);
    }
    /**
     * There is one ClickCallback per clickable view. The int given to each when it is created is
     * the sourceId that _internalCallbackOnClick receives.
     */
    @Nullable
    public final app.generated.callback.ClickCallback mCallback2;
    /**
     * Attached to submitButton; its sourceId 3 leads to onClickSubmit().
     */
    @Nullable
    public final app.generated.callback.ClickCallback mCallback3;
    /**
     * Attached to radioSecond, even though radioFirst gets mCallback2.
     */
    @Nullable
    public final app.generated.callback.ClickCallback mCallback1;
    // listeners
    public LayoutGuestEntryFragmentBindingImpl.StateInfoListener stateInfoListener = new LayoutGuestEntryFragmentBindingImpl.StateInfoListener();
    /**
     * Created once per binding and attached only on a pass where flag 0x8 is set; each reads
     * mViewModel when it fires, so a later setViewModel needs no re-attachment.
     */
    public LayoutGuestEntryFragmentBindingImpl.PurposeListener purposeListener = new LayoutGuestEntryFragmentBindingImpl.PurposeListener();
    public LayoutGuestEntryFragmentBindingImpl.VehicleNumberListener vehicleNumberListener = new LayoutGuestEntryFragmentBindingImpl.VehicleNumberListener();
    public LayoutGuestEntryFragmentBindingImpl.VehicleNoCheckListener vehicleNoCheckListener = new LayoutGuestEntryFragmentBindingImpl.VehicleNoCheckListener();
    public LayoutGuestEntryFragmentBindingImpl.VehicleYesCheckListener vehicleYesCheckListener = new LayoutGuestEntryFragmentBindingImpl.VehicleYesCheckListener();
    public LayoutGuestEntryFragmentBindingImpl.AdditionalCountListener additionalCountListener = new LayoutGuestEntryFragmentBindingImpl.AdditionalCountListener();

    public LayoutGuestEntryFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 39 is the slot count, covering indices 0 to 38 in sViewsWithIds and the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private LayoutGuestEntryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to locate these views leaves the views' own tags
        // free for other code.
        this.dropdownField.setTag(null);
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.photoImage.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.labelName.setTag(null);
        this.labelPhone.setTag(null);
        this.labelType.setTag(null);
        this.labelNote.setTag(null);
        this.labelDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.generated.callback.ClickCallback(this, 2);
        mCallback3 = new app.generated.callback.ClickCallback(this, 3);
        mCallback1 = new app.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    // 1 and 2 are the vehicle radio buttons, 3 is the submit button
    @Override
    public void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            // mCallback1 sits on radioSecond, and this case does the same as case 2, so either
            // radio click only calls reset().
            case 1: {
                com.lanravik.sentinel.viewmodel.GuestEntryViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.reset();
                }
                break;
            }
            case 2: {
                com.lanravik.sentinel.viewmodel.GuestEntryViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.reset();
                }
                break;
            }
            // With no view model set, the click is dropped.
            case 3: {
                com.lanravik.sentinel.viewmodel.GuestEntryViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSubmit();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet it falls in both read masks: 0x8 & 0xd = 0x8 and 0x8 &
                // 0xe = 0x8, so the next pass reads everything and also attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
        if (30 == variableId) {
            setViewModel((com.lanravik.sentinel.viewmodel.GuestEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanravik.sentinel.viewmodel.GuestEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so every view value is re-read, but 0x4 & 0x8 = 0, so
            // listeners are not re-attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the slots passed to updateLiveDataRegistration in executeBindings;
        // both slots observe the same getState() object.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.lanravik.sentinel.state.GuestEntryState>) object, fieldId);
            case 1 :
                return onChangeViewModelStateDynamicState((androidx.lifecycle.MutableLiveData<com.lanravik.sentinel.state.GuestEntryState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.lanravik.sentinel.state.GuestEntryState> ViewModelState, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true; any other id leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies only in mask 0xd, so it refreshes texts, image and radios but
                    // not the submit visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateDynamicState(androidx.lifecycle.MutableLiveData<com.lanravik.sentinel.state.GuestEntryState> ViewModelStateDynamicState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0xe (0x2 & 0xd = 0), so it refreshes just the
                    // submit visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanravik.sentinel.viewmodel.GuestEntryViewModel viewModel = this.mViewModel;
        java.lang.String viewModelStateStateInfo = null;
        com.lanravik.sentinel.state.GuestEntryState viewModelStateDynamicStateValue = null;
        androidx.lifecycle.LiveData<com.lanravik.sentinel.state.GuestEntryState> viewModelState = null;
        java.lang.String viewModelStatePhoneNumber = null;
        java.lang.String viewModelStateAddress = null;
        boolean viewModelStateVehicleCheckedStatusNo = false;
        java.lang.String viewModelStateAdditionalVisitorCount = null;
        androidx.lifecycle.LiveData<com.lanravik.sentinel.state.GuestEntryState> viewModelStateDynamicState = null;
        java.lang.String viewModelStateImage = null;
        int viewModelStateSubmitBtnVisibility = 0;
        java.lang.String viewModelStatePurpose = null;
        java.lang.String viewModelStateName = null;
        com.lanravik.sentinel.state.GuestEntryState viewModelStateValue = null;
        java.lang.String viewModelStateVehicleNumber = null;
        boolean viewModelStateVehicleCheckedStatusYes = false;
        java.lang.String viewModelStateTime = null;

        // 0xf covers all four bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: state changes seen through slot 0, a new view model, or a
            // full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // Registering on every pass keeps slot 0 tied to whatever getState() returns
                    // now, including null when there is no view model.
                    updateLiveDataRegistration(0, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateValue = viewModelState.getValue();
                    }


                    // If the state value is null, every field keeps its default, so views get null
                    // text, unchecked radios and a null image URL.
                    if (viewModelStateValue != null) {
                        // read viewModel.state.getValue().stateInfo
                        viewModelStateStateInfo = viewModelStateValue.getStateInfo();
                        // read viewModel.state.getValue().purpose
                        viewModelStatePurpose = viewModelStateValue.getPurpose();
                        // read viewModel.state.getValue().vehicleNumber
                        viewModelStateVehicleNumber = viewModelStateValue.getVehicleNumber();
                        // read viewModel.state.getValue().image
                        viewModelStateImage = viewModelStateValue.getImage();
                        // read viewModel.state.getValue().vehicleCheckedStatusNo
                        viewModelStateVehicleCheckedStatusNo = viewModelStateValue.getVehicleCheckedStatusNo();
                        // read viewModel.state.getValue().vehicleCheckedStatusYes
                        viewModelStateVehicleCheckedStatusYes = viewModelStateValue.getVehicleCheckedStatusYes();
                        // read viewModel.state.getValue().address
                        viewModelStateAddress = viewModelStateValue.getAddress();
                        // read viewModel.state.getValue().additionalVisitorCount
                        viewModelStateAdditionalVisitorCount = viewModelStateValue.getAdditionalVisitorCount();
                        // read viewModel.state.getValue().name
                        viewModelStateName = viewModelStateValue.getName();
                        // read viewModel.state.getValue().phoneNumber
                        viewModelStatePhoneNumber = viewModelStateValue.getPhoneNumber();
                        // read viewModel.state.getValue().time
                        viewModelStateTime = viewModelStateValue.getTime();
                    }
            }
            // 0xe is bits 1, 2 and 3: state changes seen through slot 1, a new view model, or a
            // full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelStateDynamicState = viewModel.getState();
                    }
                    // The same state LiveData is registered a second time, so its changes set bit
                    // 0x2 as well as 0x1.
                    updateLiveDataRegistration(1, viewModelStateDynamicState);


                    if (viewModelStateDynamicState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateDynamicStateValue = viewModelStateDynamicState.getValue();
                    }


                    // With a null state value the visibility stays 0, which is View.VISIBLE.
                    if (viewModelStateDynamicStateValue != null) {
                        // read viewModel.state.getValue().submitBtnVisibility
                        viewModelStateSubmitBtnVisibility = viewModelStateDynamicStateValue.getSubmitBtnVisibility();
                    }
            }
        }
        // Values go to views whose names differ from the fields: nameInput gets purpose,
        // phoneInput the vehicle number, labelName the address, labelPhone the visitor count,
        // labelType the name, labelNote the phone number and labelDate the time.
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips a view whose text already matches, so a value
            // that just came from a listener is not written back to the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropdownField, viewModelStateStateInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelStatePurpose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelStateVehicleNumber);
            com.lanravik.sentinel.util.BindingAdapters.loadImageUrl(this.photoImage, viewModelStateImage);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioFirst, viewModelStateVehicleCheckedStatusNo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSecond, viewModelStateVehicleCheckedStatusYes);
            com.lanravik.sentinel.util.BindingAdapters.setAddress(this.labelName, viewModelStateAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPhone, viewModelStateAdditionalVisitorCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelType, viewModelStateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelNote, viewModelStatePhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDate, viewModelStateTime);
        }
        // Only invalidateAll sets 0x8, so watchers and click listeners are attached on the first
        // pass and after each full invalidate, never on a plain state change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dropdownField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateInfoListener);
            this.submitButton.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, purposeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vehicleNumberListener);
            // Each radio gets both a click callback, which calls reset(), and a checked listener,
            // which writes the checked state into the state object.
            this.radioFirst.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioFirst, (androidx.databinding.adapters.CompoundButtonBindingAdapter.OnCheckedChanged) null, vehicleNoCheckListener);
            this.radioSecond.setOnClickListener(mCallback1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioSecond, (androidx.databinding.adapters.CompoundButtonBindingAdapter.OnCheckedChanged) null, vehicleYesCheckListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.labelPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, additionalCountListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on bits 0x2, 0x4 or 0x8, so submit visibility follows the state even when the
            // texts were not re-read.
            this.submitButton.setVisibility(viewModelStateSubmitBtnVisibility);
        }
    }
    /**
     * Writes dropdownField's text into stateInfo of the current state value; if the view model,
     * its state or the value is null, the edit is dropped.
     */
    public class StateInfoListener implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            // Inverse of viewModel.state.getValue().stateInfo
            //         is viewModel.state.getValue().setStateInfo((String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dropdownField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lanravik.sentinel.viewmodel.GuestEntryViewModel viewModel = LayoutGuestEntryFragmentBindingImpl.this.mViewModel;
            // viewModel.state
            androidx.lifecycle.LiveData<com.lanravik.sentinel.state.GuestEntryState> viewModelState = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel.state.getValue()
            com.lanravik.sentinel.state.GuestEntryState viewModelStateValue = null;
            // viewModel.state.getValue() != null
            boolean viewModelStateValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {


                    viewModelStateValue = viewModelState.getValue();

                    viewModelStateValueJavaLangObjectNull = (viewModelStateValue) != (null);
                    if (viewModelStateValueJavaLangObjectNull) {


                        // The CharSequence from getTextString is cast to String before going to
                        // the setter.
                        viewModelStateValue.setStateInfo(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    }
    /**
     * Writes nameInput's text into purpose of the current state value; a null at any step of the
     * chain drops the edit.
     */
    public class PurposeListener implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            // Inverse of viewModel.state.getValue().purpose
            //         is viewModel.state.getValue().setPurpose((String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lanravik.sentinel.viewmodel.GuestEntryViewModel viewModel = LayoutGuestEntryFragmentBindingImpl.this.mViewModel;
            // viewModel.state
            androidx.lifecycle.LiveData<com.lanravik.sentinel.state.GuestEntryState> viewModelState = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel.state.getValue()
            com.lanravik.sentinel.state.GuestEntryState viewModelStateValue = null;
            // viewModel.state.getValue() != null
            boolean viewModelStateValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {


                    viewModelStateValue = viewModelState.getValue();

                    viewModelStateValueJavaLangObjectNull = (viewModelStateValue) != (null);
                    if (viewModelStateValueJavaLangObjectNull) {


                        viewModelStateValue.setPurpose(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    }
    /**
     * Writes phoneInput's text into vehicleNumber of the current state value; a null at any step
     * of the chain drops the edit.
     */
    public class VehicleNumberListener implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            // Inverse of viewModel.state.getValue().vehicleNumber
            //         is viewModel.state.getValue().setVehicleNumber((String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lanravik.sentinel.viewmodel.GuestEntryViewModel viewModel = LayoutGuestEntryFragmentBindingImpl.this.mViewModel;
            // viewModel.state
            androidx.lifecycle.LiveData<com.lanravik.sentinel.state.GuestEntryState> viewModelState = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel.state.getValue()
            com.lanravik.sentinel.state.GuestEntryState viewModelStateValue = null;
            // viewModel.state.getValue() != null
            boolean viewModelStateValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {


                    viewModelStateValue = viewModelState.getValue();

                    viewModelStateValueJavaLangObjectNull = (viewModelStateValue) != (null);
                    if (viewModelStateValueJavaLangObjectNull) {


                        viewModelStateValue.setVehicleNumber(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    }
    /**
     * Writes radioFirst's checked state into vehicleCheckedStatusNo; a null at any step of the
     * chain drops the change.
     */
    public class VehicleNoCheckListener implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            // Inverse of viewModel.state.getValue().vehicleCheckedStatusNo
            //         is viewModel.state.getValue().setVehicleCheckedStatusNo((boolean) callbackArg_0)
            boolean callbackArg_0 = radioFirst.isChecked();
            // viewModel.state.getValue() != null
            boolean viewModelStateValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state.getValue()
            com.lanravik.sentinel.state.GuestEntryState viewModelStateValue = null;
            // viewModel
            com.lanravik.sentinel.viewmodel.GuestEntryViewModel viewModel = LayoutGuestEntryFragmentBindingImpl.this.mViewModel;
            // viewModel.state
            androidx.lifecycle.LiveData<com.lanravik.sentinel.state.GuestEntryState> viewModelState = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {


                    viewModelStateValue = viewModelState.getValue();

                    viewModelStateValueJavaLangObjectNull = (viewModelStateValue) != (null);
                    if (viewModelStateValueJavaLangObjectNull) {


                        viewModelStateValue.setVehicleCheckedStatusNo(callbackArg_0);
                    }
                }
            }
        }
    }
    /**
     * Writes radioSecond's checked state into vehicleCheckedStatusYes; a null at any step of the
     * chain drops the change.
     */
    public class VehicleYesCheckListener implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            // Inverse of viewModel.state.getValue().vehicleCheckedStatusYes
            //         is viewModel.state.getValue().setVehicleCheckedStatusYes((boolean) callbackArg_0)
            boolean callbackArg_0 = radioSecond.isChecked();
            // viewModel.state.getValue() != null
            boolean viewModelStateValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state.getValue()
            com.lanravik.sentinel.state.GuestEntryState viewModelStateValue = null;
            // viewModel
            com.lanravik.sentinel.viewmodel.GuestEntryViewModel viewModel = LayoutGuestEntryFragmentBindingImpl.this.mViewModel;
            // viewModel.state
            androidx.lifecycle.LiveData<com.lanravik.sentinel.state.GuestEntryState> viewModelState = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {


                    viewModelStateValue = viewModelState.getValue();

                    viewModelStateValueJavaLangObjectNull = (viewModelStateValue) != (null);
                    if (viewModelStateValueJavaLangObjectNull) {


                        viewModelStateValue.setVehicleCheckedStatusYes(callbackArg_0);
                    }
                }
            }
        }
    }
    /**
     * Writes labelPhone's text into additionalVisitorCount of the current state value; a null at
     * any step of the chain drops the edit.
     */
    public class AdditionalCountListener implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            // Inverse of viewModel.state.getValue().additionalVisitorCount
            //         is viewModel.state.getValue().setAdditionalVisitorCount((String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(labelPhone);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lanravik.sentinel.viewmodel.GuestEntryViewModel viewModel = LayoutGuestEntryFragmentBindingImpl.this.mViewModel;
            // viewModel.state
            androidx.lifecycle.LiveData<com.lanravik.sentinel.state.GuestEntryState> viewModelState = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel.state.getValue()
            com.lanravik.sentinel.state.GuestEntryState viewModelStateValue = null;
            // viewModel.state.getValue() != null
            boolean viewModelStateValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {


                    viewModelStateValue = viewModelState.getValue();

                    viewModelStateValueJavaLangObjectNull = (viewModelStateValue) != (null);
                    if (viewModelStateValueJavaLangObjectNull) {


                        // The count is stored as the view's String text, with no numeric parsing.
                        viewModelStateValue.setAdditionalVisitorCount(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
