/*
 * Declares the views and bindable values of a guest item: four text views, an avatar, a Guest and
 * a click listener. Nothing here reads or sets the bindable fields; the constructor only stores
 * the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.network.model.Guest;

public abstract class GuestItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This public field is unset here, so it stays null until something assigns it; assigning it
   * does not request a rebind by itself.
   */
  @Bindable
  public Guest guest;

  @Bindable
  public View.OnClickListener clickListener;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ShapeableImageView avatarImage;

  public GuestItemBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, TextView detailText, TextView valueText,
      ShapeableImageView avatarImage) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.avatarImage = avatarImage;
  }
}
