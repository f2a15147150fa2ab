package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * View references for the searchable Epoxy list, all assigned once.
 */
public abstract class LayoutCommercialVehicleListBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * emptyIcon and filterIcon share a type, so only the argument order decides which view lands in
   * which field.
   */
  public LayoutCommercialVehicleListBinding(Object _bindingComponent, View _root,
      EditText searchInput, ImageView emptyIcon, ProgressBar progressBar,
      EpoxyRecyclerView epoxyList, ImageView filterIcon, SwipeRefreshLayout refreshLayout) {
    // Zero observed field slots.
    super(_bindingComponent, _root, 0);
    this.searchInput = searchInput;
    this.emptyIcon = emptyIcon;
    this.progressBar = progressBar;
    this.epoxyList = epoxyList;
    this.filterIcon = filterIcon;
    this.refreshLayout = refreshLayout;
  }
}
