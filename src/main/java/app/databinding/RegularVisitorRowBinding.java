/*
 * Declares the views of a regular visitor list row: an action button, category and visitor images,
 * and name, phone, in-time, category and flat count labels. It also holds three bindable inputs:
 * the row data and separate click listeners for the button and the whole row.
 * RegularVisitorRowBindingImpl sets these inputs through setVariable and applies them in
 * executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.network.model.RegularVisitorRow;

public abstract class RegularVisitorRowBinding extends ViewDataBinding {

  @Bindable
  public View.OnClickListener buttonClickListener;

  @Bindable
  public View.OnClickListener rowClickListener;

  @Bindable
  public RegularVisitorRow visitorRow;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView inTimeText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView flatCountText;

  @NonNull
  public final ShapeableImageView visitorImage;

  /**
   * Zero local fields means nothing inside a RegularVisitorRow is observed. The row only changes
   * on screen when visitorRow is set again or the binding is invalidated.
   */
  public RegularVisitorRowBinding(Object _bindingComponent, View _root,
      MaterialButton actionButton, ImageView categoryImage, TextView nameText, TextView phoneText,
      TextView inTimeText, TextView categoryText, TextView flatCountText,
      ShapeableImageView visitorImage) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.categoryImage = categoryImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.inTimeText = inTimeText;
    this.categoryText = categoryText;
    this.flatCountText = flatCountText;
    this.visitorImage = visitorImage;
  }
}
