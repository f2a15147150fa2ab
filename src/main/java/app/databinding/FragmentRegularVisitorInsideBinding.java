/*
 * Stores eight final view references that a concrete subclass resolves from the layout and passes
 * in. This base declares no model, so it holds only views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the regular visitors inside list (regular_visitor_inside_list_fragment): a unit-code
 * search and a vehicle-number search, each with its icon, the list, the no-data image and the
 * loader, in a SwipeRefreshLayout. No variables.
 */
public abstract class FragmentRegularVisitorInsideBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.EditText primarySearch;

  @NonNull
  public final android.widget.EditText secondarySearch;

  @NonNull
  public final android.widget.ImageView emptyView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView rvWithVehicleList;

  @NonNull
  public final android.widget.ImageView secondaryIcon;

  @NonNull
  public final android.widget.ImageView primaryIcon;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The two EditText parameters and the three ImageView parameters share types. Swapping them
   * compiles but wires the wrong views.
   */
  public FragmentRegularVisitorInsideBinding(Object _bindingComponent, View _root,
      android.widget.EditText primarySearch, android.widget.EditText secondarySearch,
      android.widget.ImageView emptyView, android.widget.ProgressBar progressBar,
      com.airbnb.epoxy.EpoxyRecyclerView rvWithVehicleList, android.widget.ImageView secondaryIcon,
      android.widget.ImageView primaryIcon,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    // With zero observable slots, no field change can mark this binding dirty.
    super(_bindingComponent, _root, 0);
    this.primarySearch = primarySearch;
    this.secondarySearch = secondarySearch;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.rvWithVehicleList = rvWithVehicleList;
    this.secondaryIcon = secondaryIcon;
    this.primaryIcon = primaryIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
