/*
 * Base binding for a dashboard layout that holds the DashboardViewModel variable and final
 * references to the action button, the content layout and the linear layouts for status, visitors,
 * vehicles, alerts and guards, leaving setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanravik.sentinel.viewmodel.DashboardViewModel;

public abstract class DashboardBaseBinding extends ViewDataBinding {
  // variables
  @Bindable
  public DashboardViewModel mViewModel;

  // views
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final LinearLayout statusLayout;


  @NonNull
  public final LinearLayout visitorLayout;

  @NonNull
  public final LinearLayout vehicleLayout;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final LinearLayout guardLayout;

  public DashboardBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final MaterialButton actionButton, final ConstraintLayout contentLayout, final LinearLayout statusLayout, final LinearLayout visitorLayout, final LinearLayout vehicleLayout, final LinearLayout alertLayout, final LinearLayout guardLayout) {
    // The 1 reserves one observable slot, which the subclass uses for the view model's state
    // LiveData.
    super(bindingComponent, root, 1);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.statusLayout = statusLayout;
    this.visitorLayout = visitorLayout;
    this.vehicleLayout = vehicleLayout;
    this.alertLayout = alertLayout;
    this.guardLayout = guardLayout;
  }

  /**
   * Implementations store mViewModel, mark it dirty and request a rebind; getViewModel only
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable final DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }
}
