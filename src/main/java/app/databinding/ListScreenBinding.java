/*
 * Gathers the views of a list screen into final fields that a subclass constructor fills in one
 * call: a search input, a selected-filter label, a reset text, the list, an empty-state image and
 * a progress bar.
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

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVisitorHistory;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView selectedFilter;

  @NonNull
  public final TextView tvReset;

  public ListScreenBinding(Object _bindingComponent, View _root,
      ImageView noDataFound, ProgressBar progressBar, RecyclerView rvVisitorHistory, EditText searchInput,
      TextView selectedFilter, TextView tvReset) {
    // Zero observable local fields, so no field-change callbacks are registered through the base
    // class.
    super(_bindingComponent, _root, 0);
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rvVisitorHistory = rvVisitorHistory;
    this.searchInput = searchInput;
    this.selectedFilter = selectedFilter;
    this.tvReset = tvReset;
  }
}
