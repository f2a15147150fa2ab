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
 * Holds the view references for the list screen layout. Each field is final and assigned once,
 * straight from the constructor argument.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public ListScreenBinding(Object _bindingComponent, View _root,
      ImageView image, ProgressBar progressBar, RecyclerView recyclerView, EditText inputField,
      TextView titleView, TextView subtitleView) {
    // Zero local field slots, so this binding observes no observable fields of its own.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.inputField = inputField;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
