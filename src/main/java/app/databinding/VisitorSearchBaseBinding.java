/*
 * Base binding for a visitor search bar that holds a VisitorSearchViewModel variable and final
 * references to an icon and the search EditText. It registers no observable slots and leaves
 * setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.sentinel.viewmodel.VisitorSearchViewModel;

public abstract class VisitorSearchBaseBinding extends ViewDataBinding {
  // variables
  @Bindable
  public VisitorSearchViewModel mViewModel;

  // views
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final EditText searchInput;

  public VisitorSearchBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final ImageView iconView, final EditText searchInput) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.searchInput = searchInput;
  }

  /**
   * Implementations store mViewModel and request a rebind; getViewModel returns that field
   * unchanged.
   */
  public abstract void setViewModel(@Nullable final VisitorSearchViewModel viewModel);

  @Nullable
  public VisitorSearchViewModel getViewModel() {
    return mViewModel;
  }
}
