/*
 * Base binding for an OTP verification layout that holds the OtpView and a
 * GuestVerificationViewModel variable, leaving setViewModel to a subclass; getViewModel returns
 * the stored field unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;
import com.lanravik.sentinel.viewmodel.GuestVerificationViewModel;

public abstract class OtpVerifyBaseBinding extends ViewDataBinding {
  // variables
  @Bindable
  public GuestVerificationViewModel mViewModel;

  // views
  @NonNull
  public final OtpView otpView;

  public OtpVerifyBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final OtpView otpView) {
    // One observable slot is reserved for a subclass to watch view model data.
    super(bindingComponent, root, 1);
    this.otpView = otpView;
  }

  public abstract void setViewModel(@Nullable final GuestVerificationViewModel viewModel);

  @Nullable
  public GuestVerificationViewModel getViewModel() {
    return mViewModel;
  }
}
