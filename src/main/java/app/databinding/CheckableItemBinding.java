/*
 * Holds typed references to an icon image, a label, a checkbox and the root constraint layout. A
 * subclass constructor assigns them once, so callers reach these views without looking them up by
 * id.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  public CheckableItemBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView labelView, CheckBox checkBox, ConstraintLayout rootLayout) {
    // Zero tells ViewDataBinding that this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.labelView = labelView;
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
  }
}
