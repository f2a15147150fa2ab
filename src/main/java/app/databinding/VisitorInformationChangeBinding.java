/*
 * Holds the verify button, profile image, countdown text and resend text of a visitor information
 * change screen. It also holds a bindable view model, stored through the abstract setViewModel and
 * read through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.sentinel.viewmodel.VisitorInformationChangeViewModel;

public abstract class VisitorInformationChangeBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnVerify;

    @NonNull
    public final ShapeableImageView ivProfile;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvResendOtp;

    @Bindable
    public VisitorInformationChangeViewModel mViewModel;

    public VisitorInformationChangeBinding(Object _bindingComponent, View _root,
        MaterialButton btnVerify, ShapeableImageView ivProfile,
        TextView tvCountDown, TextView tvResendOtp) {
        // One observable local field is reserved for the concrete binding, unlike the other
        // layouts here, which track none.
        super(_bindingComponent, _root, 1);
        this.btnVerify = btnVerify;
        this.ivProfile = ivProfile;
        this.tvCountDown = tvCountDown;
        this.tvResendOtp = tvResendOtp;
    }

    public abstract void setViewModel(@Nullable VisitorInformationChangeViewModel viewModel);

    @Nullable
    public VisitorInformationChangeViewModel getViewModel() {
        // Returns the stored field directly, which is null until a model has been stored.
        return mViewModel;
    }
}
