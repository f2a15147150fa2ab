/*
 * Holds the views of a visitor check-out screen: two buttons, an input, a photo and four texts. It
 * also keeps a bindable view model and click listener. Subclasses supply both setters, and the
 * view model can be read back through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.sentinel.viewmodel.VisitorCheckOutViewModel;

public abstract class VisitorCheckOutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeableImageView photoView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @Bindable
  public VisitorCheckOutViewModel mViewModel;

  @Bindable
  public View.OnClickListener clickListener;

  public VisitorCheckOutBinding(Object _bindingComponent, View _root,
      MaterialButton positiveButton, MaterialButton negativeButton, EditText inputField,
      TextView nameText, TextView dateText, TextView timeText, TextView statusText,
      ShapeableImageView photoView) {
    // One observable local field is tracked, so a subclass can receive a change callback for it.
    super(_bindingComponent, _root, 1);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.inputField = inputField;
    this.nameText = nameText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.photoView = photoView;
  }

  public abstract void setViewModel(@Nullable VisitorCheckOutViewModel viewModel);

  @Nullable
  public VisitorCheckOutViewModel getViewModel() {
    // Returns the field as stored, null until a view model has been assigned.
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
