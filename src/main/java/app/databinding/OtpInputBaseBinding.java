/*
 * Base binding that stores the OtpView of an OTP entry layout and registers no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class OtpInputBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final OtpView otpView;

  public OtpInputBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final OtpView otpView) {
    super(bindingComponent, root, 0);
    this.otpView = otpView;
  }
}
