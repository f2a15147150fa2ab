package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Six views, no layout variables and 0 observed fields. Subclass casts must follow this parameter
 * order.
 */
public abstract class SearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  public SearchBinding(Object _bindingComponent, View _root,
      ImageView icon, ProgressBar progressBar, RecyclerView recyclerView, EditText searchInput,
      TextView titleText, TextView countText) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.countText = countText;
  }
}
