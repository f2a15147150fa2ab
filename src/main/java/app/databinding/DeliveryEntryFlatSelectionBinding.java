/*
 * Declares the view fields and the view model slot for a delivery-entry screen. The screen has a
 * save button, a name input, a group, a photo, an Epoxy list, five text views and a plain view.
 * Subclasses must supply setViewModel and any binding logic. This class only stores the views it
 * is given and returns the stored model from getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.lanravik.sentinel.viewmodel.DeliveryEntryFlatSelectionViewModel;

public abstract class DeliveryEntryFlatSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final Group group;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final View view;

  /**
   * Nothing in this class assigns it, so getViewModel returns null until a subclass or caller sets
   * it.
   */
  @Bindable
  public DeliveryEntryFlatSelectionViewModel mViewModel;

  public DeliveryEntryFlatSelectionBinding(Object _bindingComponent, View _root,
      MaterialButton saveButton, TextInputEditText nameInput, Group group,
      ShapeableImageView photoImage, EpoxyRecyclerView recyclerView, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, View view) {
    // The 1 tells ViewDataBinding how many local observables, such as LiveData, a subclass may
    // register. The other abstract bindings here pass 0.
    super(_bindingComponent, _root, 1);
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.group = group;
    this.photoImage = photoImage;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.view = view;
  }

  public abstract void setViewModel(
      @Nullable DeliveryEntryFlatSelectionViewModel deliveryEntryFlatSelectionViewModel);

  @Nullable
  public DeliveryEntryFlatSelectionViewModel getViewModel() {
    return mViewModel;
  }
}
