/*
 * Holds final references to the icon, action button, input field and label of a check-in form,
 * which a subclass fills in once the layout's views are mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CheckInFormBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public CheckInFormBinding(Object _bindingComponent, View _root,
      ImageView icon, MaterialButton actionButton, EditText inputField, TextView label) {
    // Zero tracked observable fields, so no field-change callbacks reach this binding.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.label = label;
  }
}
