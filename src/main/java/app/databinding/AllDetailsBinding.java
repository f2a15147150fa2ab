/*
 * Holds typed references to the views of a details layout (three cards, an avatar, title, subtitle
 * and count labels, a progress bar and an Epoxy list) and a bindable view model field. A concrete
 * subclass passes the views to the constructor, and ViewDataBinding handles rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.lanravik.sentinel.viewmodel.AllDetailsViewModel;

public abstract class AllDetailsBinding extends ViewDataBinding {

  @Bindable
  public AllDetailsViewModel mViewModel;

  @NonNull
  public final MaterialCardView actionCard;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EpoxyRecyclerView detailsList;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in layout order, not field order, so callers must pass views by position to
   * match this signature, with countText first after the root.
   */
  public AllDetailsBinding(Object _bindingComponent, View _root, TextView countText,
      MaterialCardView actionCard, TextView subtitleText, MaterialCardView detailsCard,
      ImageView avatarImage, ProgressBar progressBar, EpoxyRecyclerView detailsList,
      TextView titleText, MaterialCardView summaryCard) {
    // The last argument tells ViewDataBinding how many observable local fields to track; one slot
    // is reserved here for a subclass to register observed data.
    super(_bindingComponent, _root, 1);
    this.actionCard = actionCard;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.detailsList = detailsList;
    this.detailsCard = detailsCard;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.summaryCard = summaryCard;
    this.titleText = titleText;
  }
}
