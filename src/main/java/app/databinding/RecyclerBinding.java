/*
 * Holds the Epoxy recycler view and the imgCross image view of one layout. It declares no
 * variables or observed fields, which is why 0 is passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ImageView imgCross;

  public RecyclerBinding(Object _bindingComponent, View _root,
      EpoxyRecyclerView recyclerView, ImageView imgCross) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.imgCross = imgCross;
  }
}
