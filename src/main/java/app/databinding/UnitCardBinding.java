/*
 * Holds final references to the views of a unit card: a button, the card itself, three images and
 * five text views. A subclass maps the layout and passes them in; this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class UnitCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView visitorIcon;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView captionText;

  /**
   * The subclass passes slot 0 here, so this field is the layout's root view.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView unit;

  @NonNull
  public final ImageView guestType;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public UnitCardBinding(Object _bindingComponent, View _root,
      MaterialButton button, ImageView guestType, TextView titleText, MaterialCardView cardView,
      TextView subtitleText, TextView detailText, TextView unit, ImageView userImage,
      TextView captionText, ImageView visitorIcon) {
    // No observable local fields are tracked, so this binding receives no field-change data.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.guestType = guestType;
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.unit = unit;
    this.userImage = userImage;
    this.captionText = captionText;
    this.visitorIcon = visitorIcon;
  }
}
