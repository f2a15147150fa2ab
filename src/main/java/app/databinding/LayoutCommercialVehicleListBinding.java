/*
 * Holds six views of a commercial vehicle list screen as final fields: a vehicle-number search
 * box, an Epoxy recycler list, a progress bar, empty-state and filter images and a pull-to-refresh
 * layout. No binding logic is added; the constructor stores each view and passes 0 as the
 * observable field count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class LayoutCommercialVehicleListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchByVehicleNumber;

  @NonNull
  public final ImageView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView rvCommercialVehicleList;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * noDataFound and filterIcon share a type, so only the argument order decides which view lands in
   * which field.
   */
  public LayoutCommercialVehicleListBinding(Object _bindingComponent, View _root,
      EditText etSearchByVehicleNumber, ImageView noDataFound, ProgressBar progressBar,
      EpoxyRecyclerView rvCommercialVehicleList, ImageView filterIcon, SwipeRefreshLayout refreshLayout) {
    // 0 tells ViewDataBinding there are no observable fields to register.
    super(_bindingComponent, _root, 0);
    this.etSearchByVehicleNumber = etSearchByVehicleNumber;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rvCommercialVehicleList = rvCommercialVehicleList;
    this.filterIcon = filterIcon;
    this.refreshLayout = refreshLayout;
  }
}
