package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds seven views for a layout with no variables. Subclasses supply them from their bindings
 * array in this parameter order.
 */
public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView rightImage;

  public ImageTextBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView titleText, TextView subtitleText, TextView detailText,
      ImageView leftImage, ImageView avatarImage, ImageView rightImage) {
    // 0 local fields, so nothing here is registered for change callbacks.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.leftImage = leftImage;
    this.avatarImage = avatarImage;
    this.rightImage = rightImage;
  }
}
