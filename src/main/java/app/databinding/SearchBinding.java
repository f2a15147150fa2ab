/*
 * Declares the views of a search screen: a text input, a selected-filter label, a reset text, a
 * plain RecyclerView for results, a progress bar and an empty-state image. It holds no variables.
 * The constructor stores the views it receives, and showing, hiding or filling them is left to
 * whoever holds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends androidx.databinding.ViewDataBinding {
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

  public SearchBinding(Object _bindingComponent, View _root,
      ImageView noDataFound, ProgressBar progressBar, RecyclerView rvVisitorHistory, EditText searchInput,
      TextView selectedFilter, TextView tvReset) {
    super(_bindingComponent, _root, 0);
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rvVisitorHistory = rvVisitorHistory;
    this.searchInput = searchInput;
    this.selectedFilter = selectedFilter;
    this.tvReset = tvReset;
  }
}
