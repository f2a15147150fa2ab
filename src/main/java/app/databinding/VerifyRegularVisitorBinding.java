/*
 * Declares the OTP entry view and bindable view model of a regular visitor verification layout,
 * with one local field slot reserved for observed data. getViewModel returns whatever mViewModel
 * holds, and null until setViewModel has stored a model there.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;
import com.lanravik.sentinel.viewmodel.VerifyRegularVisitorViewModel;

public abstract class VerifyRegularVisitorBinding extends ViewDataBinding {

  @NonNull
  public final OtpView otpView;

  @Bindable
  public VerifyRegularVisitorViewModel mViewModel;

  public VerifyRegularVisitorBinding(Object _bindingComponent, View _root,
      OtpView otpView) {
    super(_bindingComponent, _root, 1);
    this.otpView = otpView;
  }

  public abstract void setViewModel(@Nullable VerifyRegularVisitorViewModel viewModel);

  @Nullable
  public VerifyRegularVisitorViewModel getViewModel() {
    return mViewModel;
  }
}
