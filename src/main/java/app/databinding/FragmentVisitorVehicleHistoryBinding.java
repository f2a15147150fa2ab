/*
 * Holds the seven views of a searchable history list as final fields for subclasses and callers to
 * reach: search box, filter label, reset text, progress bar, list, empty-state image and
 * pull-to-refresh layout. It adds no binding logic; the constructor only stores the views it is
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVisitorVehicleHistoryBinding extends ViewDataBinding {

  @NonNull
  public final TextView selectedFilter;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVisitorHistory;

  @NonNull
  public final ImageView noDataFound;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /**
   * Parameters come in a different order from the field declarations, so callers must follow this
   * signature; the two TextViews share a type, and swapping them would still compile.
   */
  public FragmentVisitorVehicleHistoryBinding(Object _bindingComponent, View _root,
      ImageView noDataFound, ProgressBar progressBar, RecyclerView rvVisitorHistory, EditText searchInput,
      TextView selectedFilter, TextView tvReset,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    // 0 is the local field count, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rvVisitorHistory = rvVisitorHistory;
    this.searchInput = searchInput;
    this.selectedFilter = selectedFilter;
    this.tvReset = tvReset;
    this.refreshLayout = refreshLayout;
  }
}
