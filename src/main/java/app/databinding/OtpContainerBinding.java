/*
 * Holds the root ConstraintLayout of a layout with no bound variables, and passes zero so no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OtpContainerBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  public OtpContainerBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
