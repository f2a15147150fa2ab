/*
 * Base binding for a layout with no bound views or variables; the 0 passed up means no observable
 * slots are registered.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {
  public EmptyBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root) {
    super(bindingComponent, root, 0);
  }
}
