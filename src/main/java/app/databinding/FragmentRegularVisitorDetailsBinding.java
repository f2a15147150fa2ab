package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds ten fixed view references for the card detail layout. Each is final and assigned once in
 * the constructor.
 */
public abstract class FragmentRegularVisitorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RoundedImageView photoView;

  @NonNull
  public final RoundedImageView thumbnailView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RoundedImageView badgeImage;

  /**
   * Four parameters share the RoundedImageView type, so swapping any two still compiles but wires
   * the wrong views.
   */
  public FragmentRegularVisitorDetailsBinding(Object _bindingComponent, View _root,
      TextView titleView, MaterialButton actionButton, RoundedImageView photoView,
      RoundedImageView thumbnailView, TextView primaryText, TextView secondaryText,
      TextView tertiaryText, RecyclerView itemList, MaterialCardView cardView,
      RoundedImageView badgeImage) {
    // Zero observed field slots, so no field change ever triggers a rebind through this binding.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.photoView = photoView;
    this.thumbnailView = thumbnailView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.itemList = itemList;
    this.cardView = cardView;
    this.badgeImage = badgeImage;
  }
}
