/*
 * Holds the views of an alerts layout (an image, a progress bar and an Epoxy recycler view)
 * together with the alerts view model they bind to. A concrete subclass implements setViewModel,
 * and getViewModel simply reads mViewModel back, so it is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanravik.sentinel.viewmodel.AlertsViewModel;

public abstract class AlertsBinding extends ViewDataBinding {
  @Bindable
  public AlertsViewModel mViewModel;

  public AlertsBinding(Object _bindingComponent, View _root,
      ImageView imageView, ProgressBar progressBar, EpoxyRecyclerView recyclerView) {
    // The 1 passed up is the number of observable local fields the binding tracks.
    super(_bindingComponent, _root, 1);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable AlertsViewModel alertsViewModel);

  @Nullable
  public AlertsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;
}
