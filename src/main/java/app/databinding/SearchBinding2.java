package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Search screen views only, with no variables or observed fields.
 */
public abstract class SearchBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  /**
   * Parameters are taken by position in an order unlike the fields. emptyText and hintText are
   * both TextView, so swapping them still compiles.
   */
  public SearchBinding2(Object _bindingComponent, View _root,
      ImageView searchIcon, ProgressBar loadingBar, RecyclerView resultList, EditText searchInput,
      TextView emptyText, TextView hintText) {
    super(_bindingComponent, _root, 0);
    this.searchIcon = searchIcon;
    this.loadingBar = loadingBar;
    this.resultList = resultList;
    this.searchInput = searchInput;
    this.emptyText = emptyText;
    this.hintText = hintText;
  }
}
