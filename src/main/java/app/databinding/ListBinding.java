/*
 * Holds the Epoxy recycler view of a list layout and declares no variables. It has the same shape
 * as EpoxyListBinding but is a separate type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  public ListBinding(Object _bindingComponent, View _root,
      EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
