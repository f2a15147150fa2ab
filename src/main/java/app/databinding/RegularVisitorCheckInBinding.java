/*
 * Holds eight view references of a visitor check-in screen and one @Bindable view-model slot. The
 * subclass constructor fills in the views once. Setting the view model is left to the abstract
 * setter, while getViewModel reads the field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.sentinel.viewmodel.RegularVisitorCheckInViewModel;

public abstract class RegularVisitorCheckInBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView visitorNameText;

  @NonNull
  public final TextView visitorDetailText;

  @NonNull
  public final TextView hostText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ShapeableImageView visitorImage;

  @Bindable
  public RegularVisitorCheckInViewModel mViewModel;

  public RegularVisitorCheckInBinding(Object _bindingComponent, View _root,
      MaterialButton actionButton, EditText nameInput, ImageView photoView, TextView visitorNameText,
      TextView visitorDetailText, TextView hostText, TextView timeText,
      ShapeableImageView visitorImage) {
    // Reserves one observable local field slot, unlike the other bindings here that pass 0, so a
    // subclass can register one watched object.
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.nameInput = nameInput;
    this.photoView = photoView;
    this.visitorNameText = visitorNameText;
    this.visitorDetailText = visitorDetailText;
    this.hostText = hostText;
    this.timeText = timeText;
    this.visitorImage = visitorImage;
  }

  /**
   * Subclasses decide how the value is stored and whether a rebind is requested.
   */
  public abstract void setViewModel(@Nullable RegularVisitorCheckInViewModel viewModel);

  @Nullable
  public RegularVisitorCheckInViewModel getViewModel() {
    // Returns null until a subclass assigns mViewModel.
    return mViewModel;
  }
}
