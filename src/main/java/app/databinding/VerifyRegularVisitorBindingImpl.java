/*
 * Keeps an OTP view and the verification code in a VerifyRegularVisitorViewModel's state LiveData
 * in step, in both directions. executeBindings reads the state value's verification code into the
 * OTP view. On a pass after invalidateAll, it also attaches a text watcher whose listener copies
 * typed text back into the current state object. setViewModel and state LiveData changes set dirty
 * bits and request a rebind, and each pass takes and clears those bits under the lock before
 * reading the chain.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanravik.sentinel.R;

public final class VerifyRegularVisitorBindingImpl extends VerifyRegularVisitorBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 come from these ids. Slot 1, the OTP view, is found by its binding tag,
        // which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text1, 2);
        sViewsWithIds.put(R.id.text2, 3);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener verificationListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once the watcher is attached, and reads the OTP text as a
        // String.
        @Override
        public void onChange() {
            // Copies the entered code back into viewModel.state.getValue().verificationCode
            java.lang.String viewModelStateVerificationCodeGetVerificationCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpView);
            // viewModel
            com.lanravik.sentinel.viewmodel.VerifyRegularVisitorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state.getValue()
            com.lanravik.sentinel.state.VerifyRegularVisitorState viewModelStateValue = null;
            // viewModel.state.getValue() != null
            boolean viewModelStateValueJavaLangObjectNull = false;
            // viewModel.state
            androidx.lifecycle.LiveData<com.lanravik.sentinel.state.VerifyRegularVisitorState> viewModelState = null;



            // Each null check can stop the write. With no view model, no state LiveData or no
            // current value, the typed code is dropped rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.state;

                viewModelStateValueJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateValueJavaLangObjectNull) {


                    viewModelStateValue = viewModelState.getValue();

                    viewModelStateValueJavaLangObjectNull = (viewModelStateValue) != (null);
                    if (viewModelStateValueJavaLangObjectNull) {




                        // The code is set on the existing state object, and this listener posts no
                        // new value to the LiveData.
                        viewModelStateValue.setVerificationCode(((java.lang.String)(viewModelStateVerificationCodeGetVerificationCode)));
                    }
                }
            }
        }
    };

    public VerifyRegularVisitorBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root takes slot 0, the tagged OTP view slot 1, and the two ids slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VerifyRegularVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.mukesh.OtpView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.otpView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the bit that makes the next pass both rebind the text and attach
                // the watcher.
                mDirtyFlags = 0x4L;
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
        // Ids other than 30 return false and store nothing. A value of another type fails at the
        // cast.
        boolean variableSet = true;
        // 30 is the view model variable id
        if (30 == variableId) {
            setViewModel((com.lanravik.sentinel.viewmodel.VerifyRegularVisitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.lanravik.sentinel.viewmodel.VerifyRegularVisitorViewModel ViewModel) {
        // The 0x2 bit makes the next pass reread the chain from the new model and move the
        // LiveData registration to its state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the state LiveData registered in executeBindings. Changes from any other slot
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.lanravik.sentinel.state.VerifyRegularVisitorState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.lanravik.sentinel.state.VerifyRegularVisitorState> ViewModelState, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Any field id other than 0 returns false, so no rebind is requested.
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
        // The snapshot and the clear happen together under the lock, so bits set during the pass
        // remain for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.state.getValue().verificationCode
        java.lang.String viewModelStateValueVerificationCode = null;
        // viewModel
        com.lanravik.sentinel.viewmodel.VerifyRegularVisitorViewModel viewModel = mViewModel;
        // viewModel.state.getValue()
        com.lanravik.sentinel.state.VerifyRegularVisitorState viewModelStateValue = null;
        // viewModel.state
        androidx.lifecycle.LiveData<com.lanravik.sentinel.state.VerifyRegularVisitorState> viewModelState = null;



        // The mask 0x7 matches any of the three flags, so a state change (0x1), a new model (0x2)
        // and invalidateAll (0x4) each reread the code.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                // Passing null when there is no view model unregisters any LiveData watched
                // earlier under slot 0.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }


                if (viewModelStateValue != null) {
                    // read viewModel.state.getValue().verificationCode
                    viewModelStateValueVerificationCode = viewModelStateValue.getVerificationCode();
                }
        }
        // A null anywhere in the chain sends null text. The adapter skips the write when the view
        // already shows the same text, which keeps the listener's write-back from setting off
        // another text change.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpView, viewModelStateValueVerificationCode);
        }
        // Only the invalidateAll bit installs the watcher, so setViewModel (0x2) or a state change
        // (0x1) alone does not attach it again. The constructor's invalidateAll makes the first
        // pass attach it.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
