/*
 * Declares the views of an entry screen: a text input, a submit button, an Epoxy item list, an
 * avatar, a divider, a group and several text labels, plus a bindable view model. A concrete
 * subclass supplies the views through the constructor and implements setViewModel. getViewModel
 * simply returns whatever is held in mViewModel.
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
import com.lanravik.sentinel.viewmodel.EntryWithFlatSelectionViewModel;

public abstract class EntryWithFlatSelectionBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final View dividerView;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group groupEntryBtn;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final EpoxyRecyclerView itemList;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  public EntryWithFlatSelectionViewModel mViewModel;

  /**
   * The argument order differs from the field order, so each view must be passed in the position
   * this signature expects.
   */
  public EntryWithFlatSelectionBinding(Object _bindingComponent, View _root,
      MaterialButton submitButton, TextInputEditText inputField,
      Group groupEntryBtn, ShapeableImageView avatarImage, EpoxyRecyclerView itemList,
      TextView titleText, TextView subtitleText, TextView valueText, TextView hintText,
      TextView footerText, View dividerView) {
    // Reserves one observable local field slot for subclasses to register view model data into.
    super(_bindingComponent, _root, 1);
    this.avatarImage = avatarImage;
    this.dividerView = dividerView;
    this.groupEntryBtn = groupEntryBtn;
    this.footerText = footerText;
    this.hintText = hintText;
    this.inputField = inputField;
    this.itemList = itemList;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Accepts null, so implementations have to handle the screen dropping its model.
   */
  public abstract void setViewModel(@Nullable EntryWithFlatSelectionViewModel viewModel);

  /**
   * Returns the model last stored in mViewModel, or null if none has been set.
   */
  @Nullable
  public EntryWithFlatSelectionViewModel getViewModel() {
    return mViewModel;
  }
}
