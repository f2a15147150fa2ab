/*
 * Holds four views of a detail layout, a count text, an icon, a list and a title, which a subclass
 * constructor passes in and this class keeps as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * No bindable variables and no observed fields, so nothing here updates these views on its own.
 */
public abstract class FragmentResidentDetailsBinding extends ViewDataBinding {

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EpoxyRecyclerView itemList;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are taken by position, and countText and titleText are both TextView, so swapping
   * them at a call site still compiles.
   */
  public FragmentResidentDetailsBinding(Object _bindingComponent, View _root,
      TextView countText, ImageView iconImage, EpoxyRecyclerView itemList, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.countText = countText;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.titleText = titleText;
  }
}
