/*
 * Keeps nine final view references and a bindable RegularVisitorEditViewModel for an edit layout.
 * A concrete subclass resolves the views and passes them to the constructor in the order listed.
 * It then handles the model through setViewModel, and getViewModel reads mViewModel back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel;

/**
 * Base for the regular-visitor edit layout. The subclass must implement setViewModel to store
 * mViewModel and request a rebind.
 */
public abstract class FragmentRegularVisitorEditBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nameInput;
  @NonNull
  public final android.widget.AutoCompleteTextView vehicleTypeInput;
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView photoView;
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView thumbnailView;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText phoneInput;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText addressInput;
  @NonNull
  public final com.google.android.material.button.MaterialButton saveButton;
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ownerPhoto;
  @Bindable public RegularVisitorEditViewModel mViewModel;

  /**
   * Three RoundedImageView parameters (photoView, thumbnailView, ownerPhoto) and three
   * TextInputEditText parameters (nameInput, phoneInput, addressInput) share types. The subclass's
   * call order alone decides which view lands in which field.
   */
  public FragmentRegularVisitorEditBinding(Object _bindingComponent, View _root
      , com.google.android.material.textfield.TextInputEditText nameInput
      , android.widget.AutoCompleteTextView vehicleTypeInput
      , com.makeramen.roundedimageview.RoundedImageView photoView
      , com.makeramen.roundedimageview.RoundedImageView thumbnailView, ImageView closeButton
      , com.google.android.material.textfield.TextInputEditText phoneInput
      , com.google.android.material.textfield.TextInputEditText addressInput
      , com.google.android.material.button.MaterialButton saveButton
      , com.makeramen.roundedimageview.RoundedImageView ownerPhoto
     ) {
    // 2 is the number of local observable slots that the subclass may register. A subclass must
    // stay within it.
    super(_bindingComponent, _root, 2);
    // The final fields are set only here, after the superclass constructor has run.
    this.nameInput = nameInput;
    this.vehicleTypeInput = vehicleTypeInput;
    this.photoView = photoView;
    this.thumbnailView = thumbnailView;
    this.closeButton = closeButton;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.saveButton = saveButton;
    this.ownerPhoto = ownerPhoto;
  }
  public abstract void setViewModel(@Nullable RegularVisitorEditViewModel viewModel);

  /**
   * This returns the stored model, which is null until a subclass's setViewModel stores one.
   */
  @Nullable
  public RegularVisitorEditViewModel getViewModel() {
    return mViewModel;
  }
}
