/*
 * Holds final references to the fourteen views of one card, so that a concrete subclass can pass
 * in the views it maps and callers can reach them as fields. The constructor only stores what it
 * is given and registers nothing to observe, so no data change here can trigger a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one regular-visitor history card (item_regular_visitor_history): photo, name, category,
 * phone, flats, time, additional visitors, vehicle and gate pass, with no variables.
 */
public abstract class ProfileDetailsBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.button.MaterialButton btnViewDetails;

  @NonNull
  public final android.widget.TextView gatePassText;

  @NonNull
  public final android.widget.ImageView typeIcon;

  /**
   * Typed as a plain View, so only generic View calls such as visibility or background work on it
   * without a cast.
   */
  @NonNull
  public final android.view.View statusBar;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView photoView;

  @NonNull
  public final android.widget.ImageView profileIcon;

  @NonNull
  public final android.widget.TextView tvVisitorAdditionalVisitor;

  @NonNull
  public final android.widget.TextView flatCountText;

  @NonNull
  public final android.widget.TextView visitorName;

  @NonNull
  public final android.widget.TextView tvVisitorNo;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView tvVisitorVehicleNo;

  @NonNull
  public final android.widget.ImageView vehicleIcon;

  @NonNull
  public final android.widget.TextView categoryText;

  public ProfileDetailsBinding(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton btnViewDetails,
      android.widget.TextView gatePassText, android.widget.ImageView typeIcon,
      android.view.View statusBar, com.makeramen.roundedimageview.RoundedImageView photoView,
      android.widget.ImageView profileIcon, android.widget.TextView tvVisitorAdditionalVisitor,
      android.widget.TextView flatCountText, android.widget.TextView visitorName,
      android.widget.TextView tvVisitorNo, android.widget.TextView timeText,
      android.widget.TextView tvVisitorVehicleNo, android.widget.ImageView vehicleIcon,
      android.widget.TextView categoryText) {
    // The 0 is the count of observed local fields, which matches a binding with no variables.
    super(_bindingComponent, _root, 0);
    // The fields are final, so these assignments are the only writes they ever get.
    this.btnViewDetails = btnViewDetails;
    this.gatePassText = gatePassText;
    this.typeIcon = typeIcon;
    this.statusBar = statusBar;
    this.photoView = photoView;
    this.profileIcon = profileIcon;
    this.tvVisitorAdditionalVisitor = tvVisitorAdditionalVisitor;
    this.flatCountText = flatCountText;
    this.visitorName = visitorName;
    this.tvVisitorNo = tvVisitorNo;
    this.timeText = timeText;
    this.tvVisitorVehicleNo = tvVisitorVehicleNo;
    this.vehicleIcon = vehicleIcon;
    this.categoryText = categoryText;
  }
}
