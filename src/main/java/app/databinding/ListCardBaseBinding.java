/*
 * Base binding that keeps final references to a card layout's photo, card container, address,
 * subtitle, detail and footer texts and a nested Epoxy list, with no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListCardBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final RoundedImageView photoView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final EpoxyRecyclerView itemsList;

  @NonNull
  public final TextView footerText;

  public ListCardBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final RoundedImageView photoView, final MaterialCardView cardView, final TextView tvAddress, final TextView subtitleText, final TextView detailText, final EpoxyRecyclerView itemsList, final TextView footerText) {
    // With 0 observable slots nothing here observes data; the constructor only stores the seven
    // views in argument order.
    super(bindingComponent, root, 0);
    this.photoView = photoView;
    this.cardView = cardView;
    this.tvAddress = tvAddress;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.itemsList = itemsList;
    this.footerText = footerText;
  }
}
