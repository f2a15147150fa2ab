/*
 * Base binding for a unit selection layout that holds a SelectUnitHolderViewModel variable and
 * final references to an icon, a ViewPager2, its TabLayout and title and subtitle texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanravik.sentinel.viewmodel.SelectUnitHolderViewModel;

public abstract class SelectUnitBaseBinding extends ViewDataBinding {
  // variables
  @Bindable
  public SelectUnitHolderViewModel mViewModel;

  // views
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final ViewPager2 pager;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;

  public SelectUnitBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final ImageView iconView, final ViewPager2 pager, final TabLayout tabs, final TextView titleText, final TextView subtitleText) {
    // One observable slot is reserved for a subclass to watch view model data; the views are
    // stored in argument order.
    super(bindingComponent, root, 1);
    this.iconView = iconView;
    this.pager = pager;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Implementations store mViewModel and request a rebind; getViewModel returns that field.
   */
  public abstract void setViewModel(@Nullable final SelectUnitHolderViewModel viewModel);

  @Nullable
  public SelectUnitHolderViewModel getViewModel() {
    return mViewModel;
  }
}
