/*
 * Holds the login screen's button, password input and two input layouts as final fields, set once
 * by the constructor, so only mViewModel can change afterwards. A subclass decides how
 * setViewModel stores the model and updates the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Exposes the login button and input fields, plus a view model slot filled through setViewModel.
 */
public abstract class LoginBinding extends androidx.databinding.ViewDataBinding {

    public LoginBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton loginButton, com.google.android.material.textfield.TextInputEditText passwordInput, com.google.android.material.textfield.TextInputLayout usernameLayout
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        ) {
        // Reserves two observed-field slots under which a subclass can register LiveData or
        // observables.
        super(_bindingComponent, _root, 2);
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
    }
    // bindable field
    @Bindable
    public com.lanravik.sentinel.viewmodel.LoginViewModel mViewModel;

    @NonNull
    public final com.google.android.material.button.MaterialButton loginButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout usernameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;

    public abstract void setViewModel(@Nullable com.lanravik.sentinel.viewmodel.LoginViewModel ViewModel);

    @Nullable
    public com.lanravik.sentinel.viewmodel.LoginViewModel getViewModel() {
        // Returns whatever a subclass last stored, or null before that. Nothing in this class
        // writes mViewModel.
        return mViewModel;
    }

}
