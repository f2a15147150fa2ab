/*
 * Two-way binds a login form to a LoginViewModel. The state LiveData fills the user name and
 * password fields, the error-state LiveData sets error text on two TextInputLayouts, and text
 * watchers write edits back into the current LoginState. setViewModel marks the model dirty and
 * requests a rebind. executeBindings then re-reads both LiveData objects, registers them under
 * local ids 0 and 1, and applies only the updates the dirty bits call for. When either LiveData
 * changes, onFieldChange turns the local id into a bit, so the next executeBindings refreshes just
 * that part.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanravik.sentinel.state.LoginErrorState;
import com.lanravik.sentinel.state.LoginState;
import com.lanravik.sentinel.util.BindingAdapters;
import com.lanravik.sentinel.viewmodel.LoginViewModel;
import com.lanravik.sentinel.R;

public final class LoginFormBinding extends LoginBinding {

    /**
     * Only the three views without bound expressions get id entries. The inputs and layouts in
     * slots 1 to 4 are found by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created once per binding and installed only on a full rebind (bit 8), so a new view model
     * reuses them. Each reads mViewModel at the moment of the edit.
     */
    public LoginFormBinding.PasswordWatcher mOldPasswordAndroidTextAttrChanged;
    public LoginFormBinding.UserNameWatcher mOldUserNameAndroidTextAttrChanged;
    // bit 1: login state, bit 2: error state, bit 4: view model, bit 8: rebind everything
    public long mDirtyFlags;
    /**
     * Declared here rather than in LoginBinding; it holds slot 2.
     */
    @NonNull
    public final TextInputEditText userNameInput;

    public LoginFormBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0, the tagged views at 1 to 4 and the ids at 5 to 7.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LoginFormBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[7], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3], (TextInputLayout) bindings[1]);
        // The watchers are created before invalidateAll, so they are non-null when the first
        // executeBindings installs them.
        mOldPasswordAndroidTextAttrChanged = new PasswordWatcher();
        mOldUserNameAndroidTextAttrChanged = new UserNameWatcher();
        mDirtyFlags = -1L;
        passwordInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        userNameInput = ((TextInputEditText) bindings[2]);
        userNameInput.setTag(null);
        usernameLayout.setTag(null);
        passwordLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.splashLogo, 5);
        sViewsWithIds.put(R.id.tvGuardLogin, 6);
        sViewsWithIds.put(R.id.btnLogin, 7);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.lanravik.sentinel.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.Integer viewModelStateLiveUserNameError = null;
        // 15 covers all four bits; if none is set, both LiveData blocks are skipped.
        long dirtyFlagsOrSwitchPrepared = dirtyFlags & 15;
        java.lang.String viewModelStateLiveUserName = null;
        androidx.lifecycle.LiveData<com.lanravik.sentinel.state.LoginState> viewModelStateLive = null;
        java.lang.String viewModelStateLivePassword = null;
        androidx.lifecycle.LiveData<com.lanravik.sentinel.state.LoginErrorState> viewModelErrorStateLive = null;
        java.lang.Integer viewModelErrorStateLivePassword = null;
        com.lanravik.sentinel.state.LoginErrorState viewModelErrorStateLiveGetValue = null;
        com.lanravik.sentinel.state.LoginState viewModelStateLiveGetValue = null;
        if (dirtyFlagsOrSwitchPrepared != 0) {
            // 13 is the rebind-all, view-model and state bits. For example, a state change sets 1:
            // 1 & 13 is 1, so the state is re-read, while 1 & 14 is 0, so the error text is left
            // alone.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    viewModelStateLive = viewModel.getState();
                }
                // Registering under local id 0 moves observation to the current model's state
                // LiveData; passing null removes the registration.
                updateLiveDataRegistration(0, viewModelStateLive);
                if (viewModelStateLive != null) {
                    viewModelStateLiveGetValue = viewModelStateLive.getValue();
                }
                // With no model or no state value, both strings stay null and are still written to
                // the fields below.
                if (viewModelStateLiveGetValue != null) {
                    viewModelStateLivePassword = viewModelStateLiveGetValue.getPassword();
                    viewModelStateLiveUserName = viewModelStateLiveGetValue.getUserName();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    viewModelErrorStateLive = viewModel.getErrorState();
                }
                // Local id 1 is what routes error-state changes to onChangeViewModelErrorState.
                updateLiveDataRegistration(1, viewModelErrorStateLive);
                if (viewModelErrorStateLive != null) {
                    viewModelErrorStateLiveGetValue = viewModelErrorStateLive.getValue();
                }
                if (viewModelErrorStateLiveGetValue != null) {
                    viewModelErrorStateLivePassword = viewModelErrorStateLiveGetValue.getPasswordError();
                    viewModelStateLiveUserNameError = viewModelErrorStateLiveGetValue.getUserNameError();
                }
            }
        }
        // 14 is the rebind-all, view-model and error bits.
        boolean dirtyFlags14 = (dirtyFlags & 14) != 0;
        if ((dirtyFlags & 13) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so an
            // edit pushed back through the state does not reset the field.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelStateLivePassword);
            TextViewBindingAdapter.setText(this.userNameInput, viewModelStateLiveUserName);
        }
        // Only the rebind-all bit installs the watchers, so model or state changes never attach
        // them again.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, mOldPasswordAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.userNameInput, null, null, null, mOldUserNameAndroidTextAttrChanged);
        }
        if (dirtyFlags14) {
            // The error values are Integers and stay null when there is no model, no error-state
            // LiveData or no value in it.
            BindingAdapters.setErrorText(this.usernameLayout, viewModelStateLiveUserNameError);
            BindingAdapters.setErrorText(this.passwordLayout, viewModelErrorStateLivePassword);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 8 replaces any pending bits, but 8 alone passes all three masks in
            // executeBindings, so no update is skipped.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the id setViewModel reports through notifyPropertyChanged.
        if (30 == variableId) {
            setViewModel((com.lanravik.sentinel.viewmodel.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.lanravik.sentinel.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 refreshes both the state and error blocks but does not reinstall the watchers.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: 0 is the state and 1 is the error
        // state. Other ids are ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.lanravik.sentinel.state.LoginState>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelErrorState((androidx.lifecycle.LiveData<com.lanravik.sentinel.state.LoginErrorState>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.lanravik.sentinel.state.LoginState> ViewModelState, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. The bit is only recorded here, and
        // returning true lets the caller request the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorState(androidx.lifecycle.LiveData<com.lanravik.sentinel.state.LoginErrorState> ViewModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    /**
     * Write-back side of the password binding. It runs when the password text changes and stores
     * the text into the current LoginState. It does nothing if the model, its state LiveData or
     * the state value is null.
     */
    private class PasswordWatcher implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel
            com.lanravik.sentinel.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.state
            androidx.lifecycle.LiveData<com.lanravik.sentinel.state.LoginState> viewModelState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state.getValue()
            com.lanravik.sentinel.state.LoginState viewModelGetStateValue = null;
            // viewModel.state.getValue() != null
            boolean viewModelGetStateValueJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelState = viewModel.getState();

                if ((viewModelState) != (null)) {
                    viewModelGetStateValue = viewModelState.getValue();

                    viewModelGetStateValueJavaLangObjectNull = (viewModelGetStateValue) != (null);
                    if (viewModelGetStateValueJavaLangObjectNull) {
                        viewModelGetStateValue.setPassword(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    }
    /**
     * Same write-back path as PasswordWatcher, for the user name field through setUserName.
     */
    private class UserNameWatcher implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameInput);
            // viewModel
            com.lanravik.sentinel.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.state
            androidx.lifecycle.LiveData<com.lanravik.sentinel.state.LoginState> viewModelState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state.getValue()
            com.lanravik.sentinel.state.LoginState viewModelGetStateValue = null;
            // viewModel.state.getValue() != null
            boolean viewModelGetStateValueJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelState = viewModel.getState();

                if ((viewModelState) != (null)) {
                    viewModelGetStateValue = viewModelState.getValue();

                    viewModelGetStateValueJavaLangObjectNull = (viewModelGetStateValue) != (null);
                    if (viewModelGetStateValueJavaLangObjectNull) {
                        viewModelGetStateValue.setUserName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    }
}
