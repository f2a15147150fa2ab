package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the card, its button and eight child views. cardView can be the root view itself, since
 * UnitCardBindingImpl passes slot 0 for it.
 */
public abstract class UnitCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order differs from field order. Subclasses cast their views into exactly this
   * sequence, so a swap mislabels same-typed views, or fails the cast where the types differ.
   */
  public UnitCardBinding(Object _bindingComponent, View _root,
      MaterialButton button, ImageView thumbnail, TextView titleText, MaterialCardView cardView,
      TextView subtitleText, TextView detailText, TextView statusText, ImageView badgeIcon,
      TextView captionText, ImageView arrowIcon) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.badgeIcon = badgeIcon;
    this.captionText = captionText;
    this.arrowIcon = arrowIcon;
  }
}
