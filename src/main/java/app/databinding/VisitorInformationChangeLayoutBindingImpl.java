/*
 * Shows the view model's state LiveData in four text inputs and writes edits from three of them
 * back into the current state object. setViewModel and the LiveData callback set bits 2 and 1 in
 * dirtyFlags and request a rebind. executeBindings takes the bits under the lock, re-registers the
 * LiveData and copies the name, phone number, address and OTP into the inputs. On the pass started
 * by invalidateAll (bit 4), it also attaches the name, address and OTP watchers, whose listeners
 * write typed text into the state without posting a new value. The phone input has no watcher, so
 * its edits are not copied back.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.google.android.material.textfield.TextInputEditText;
import com.lanravik.sentinel.state.VisitorInformationChangeState;
import com.lanravik.sentinel.viewmodel.VisitorInformationChangeViewModel;
import com.lanravik.sentinel.R;

public final class VisitorInformationChangeLayoutBindingImpl extends VisitorInformationChangeBinding {
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Slots 5 to 14 are for views found by ID. Slot 0 is the root, and slots 1 to 4 hold the
        // four inputs read in the constructor.
        viewIndexMap.put(R.id.guideline_start, 5);
        viewIndexMap.put(R.id.guideline_end, 6);
        viewIndexMap.put(R.id.ivProfile, 7);
        viewIndexMap.put(R.id.tilName, 8);
        viewIndexMap.put(R.id.tilPhoneNumber, 9);
        viewIndexMap.put(R.id.tilAddress, 10);
        viewIndexMap.put(R.id.tilOtp, 11);
        viewIndexMap.put(R.id.tvCountDown, 12);
        viewIndexMap.put(R.id.tvResendOtp, 13);
        viewIndexMap.put(R.id.btnVerify, 14);
    }

    /**
     * Created in the constructor before invalidateAll, so they exist when the first pass attaches
     * them.
     */
    public InverseBindingListener nameWatcher;
    public InverseBindingListener addressWatcher;
    public InverseBindingListener otpWatcher;
    /**
     * Bit 1 means the state LiveData value changed, bit 2 means the view model was set, and bit 4
     * means a full rebind that also attaches the watchers.
     */
    public long dirtyFlags;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final TextInputEditText otpInput;

    /**
     * Maps the root, the four inputs and ten ID-listed views into a 15-slot array.
     */
    public VisitorInformationChangeLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, (ViewDataBinding.IncludedLayouts) null, viewIndexMap));
    }

    private VisitorInformationChangeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base binding receives the views at slots 14, 7, 12 and 13; the inputs in slots 1 to
        // 4 are kept as fields of this class.
        super(bindingComponent, root, ((MaterialButton) bindings[14]), ((ShapeableImageView) bindings[7]), ((TextView) bindings[12]), ((TextView) bindings[13]));
        this.nameWatcher = new NameChangeListener();
        this.addressWatcher = new AddressChangeListener();
        this.otpWatcher = new OtpChangeListener();
        // Set to -1 here and narrowed to bit 4 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.nameInput = (TextInputEditText) bindings[1];
        // Each input's tag is cleared once the input is held in a field; setRootTag then marks the
        // root with this binding.
        this.nameInput.setTag((Object) null);
        this.phoneInput = (TextInputEditText) bindings[2];
        this.phoneInput.setTag((Object) null);
        this.addressInput = (TextInputEditText) bindings[3];
        this.addressInput.setTag((Object) null);
        this.otpInput = (TextInputEditText) bindings[4];
        this.otpInput.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough: the mask 7 in executeBindings includes it, so the values are
            // refreshed and the watchers attached.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the state LiveData registered in executeBindings, is handled. The cast
        // goes through raw LiveData to reach the generic type.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelStateLiveData((LiveData<VisitorInformationChangeState>) (LiveData) object, fieldId);
    }

    private boolean onChangeViewModelStateLiveData(LiveData<VisitorInformationChangeState> liveData, int fieldId) {
        // Field id 0 means the LiveData value changed. It sets bit 1 and returns true so the base
        // binding schedules a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 30 is the only variable here; other ids return false.
        if (30 != variableId) {
            return false;
        }
        setViewModel((VisitorInformationChangeViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable VisitorInformationChangeViewModel ViewModel) {
        // Sets bit 2 and announces property 30, so the next pass moves the observation to the new
        // view model's state.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        LiveData<VisitorInformationChangeState> liveData;
        VisitorInformationChangeState viewModelState;
        String visitorInfoViewModelStateOtp = null;
        String visitorInfoViewModelStateName = null;
        String visitorInfoViewModelStateAddress = null;
        String visitorInfoViewModelStatePhoneNumber = null;
        long dirtyFlags;
        // The bits are read and cleared under the lock, so changes made during the pass remain for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VisitorInformationChangeViewModel viewModel = this.mViewModel;
        // 7 covers bits 1, 2 and 4. For example, a LiveData change alone leaves 1: 1 and 7 is 1,
        // so the inputs are refreshed, while 1 and 4 is 0, so the watchers are not attached again.
        long dirtyFlags2 = dirtyFlags & 7;
        if (dirtyFlags2 != 0) {
            if (viewModel != null) {
                liveData = viewModel.state;
            } else {
                liveData = null;
            }
            // Observes the state at local id 0, matching onFieldChange. A null view model passes
            // null, which drops the earlier observation.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                viewModelState = liveData.getValue();
            } else {
                viewModelState = null;
            }
            // With no view model or no state value, all four strings stay null and each input
            // receives null.
            if (viewModelState != null) {
                visitorInfoViewModelStateOtp = viewModelState.getOtp();
                visitorInfoViewModelStateName = viewModelState.getName();
                visitorInfoViewModelStateAddress = viewModelState.getAddress();
                visitorInfoViewModelStatePhoneNumber = viewModelState.getPhoneNumber();
            }
        }
        if (dirtyFlags2 != 0) {
            // setText returns early when the text is unchanged, so a rebind after the user's own
            // edit leaves the cursor where it is.
            TextViewBindingAdapter.setText(this.nameInput, visitorInfoViewModelStateName);
            TextViewBindingAdapter.setText(this.phoneInput, visitorInfoViewModelStatePhoneNumber);
            TextViewBindingAdapter.setText(this.addressInput, visitorInfoViewModelStateAddress);
            TextViewBindingAdapter.setText(this.otpInput, visitorInfoViewModelStateOtp);
        }
        // Two-way binding watchers are attached once, on the initial full rebind
        if ((4 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.addressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.otpInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.otpWatcher);
        }
    }

    /**
     * Copies the OTP input into the current state in place. Nothing is posted to the LiveData, so
     * no rebind follows the edit.
     */
    private class OtpChangeListener implements InverseBindingListener {
        @Override
        public void onChange() {
            VisitorInformationChangeState state;
            String textString = TextViewBindingAdapter.getTextString(otpInput);
            VisitorInformationChangeViewModel visitorInfoViewModel = mViewModel;
            // Short-circuit chain: state is assigned, and the write is made, only when the view
            // model, its state LiveData and that LiveData's value are all non-null. Otherwise the
            // edit is dropped.
            if (!(visitorInfoViewModel == null || visitorInfoViewModel.state == null || (state = visitorInfoViewModel.state.getValue()) == null)) {
                state.setOtp(textString);
            }
        }
    }

    /**
     * Same pattern as the OTP listener, writing the address input into the state's address.
     */
    private class AddressChangeListener implements InverseBindingListener {
        @Override
        public void onChange() {
            VisitorInformationChangeState state;
            String textString = TextViewBindingAdapter.getTextString(addressInput);
            VisitorInformationChangeViewModel visitorInfoViewModel = mViewModel;
            if (!(visitorInfoViewModel == null || visitorInfoViewModel.state == null || (state = visitorInfoViewModel.state.getValue()) == null)) {
                state.setAddress(textString);
            }
        }
    }

    /**
     * Same pattern, writing the name input into the state's name.
     */
    private class NameChangeListener implements InverseBindingListener {
        @Override
        public void onChange() {
            VisitorInformationChangeState state;
            String textString = TextViewBindingAdapter.getTextString(nameInput);
            VisitorInformationChangeViewModel visitorInfoViewModel = mViewModel;
            if (!(visitorInfoViewModel == null || visitorInfoViewModel.state == null || (state = visitorInfoViewModel.state.getValue()) == null)) {
                state.setName(textString);
            }
        }
    }
}
