/*
 * Holds the views of one visitor history card as public final fields, so code that fills the card
 * can reach each view directly. A subclass finds each view in the inflated layout and passes it to
 * the single constructor, which stores it. Nothing here reads or changes the views afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one delivery-visitor history card (item_delivery_visitor_history): photo, name,
 * delivery partner, phone, flats, time, additional visitors and vehicle, with no variables.
 */
public abstract class VisitorLogBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.button.MaterialButton btnViewDetails;

  @NonNull
  public final android.widget.TextView ecommerceText;

  @NonNull
  public final android.widget.ImageView guestType;

  @NonNull
  public final android.view.View statusBackground;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView photoView;

  @NonNull
  public final android.widget.ImageView profileIcon;

  @NonNull
  public final android.widget.TextView tvVisitorAdditionalVisitor;

  @NonNull
  public final android.widget.TextView flatsText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView phoneText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView tvVisitorVehicleNo;

  @NonNull
  public final android.widget.ImageView vehicleIcon;

  public VisitorLogBinding(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton btnViewDetails,
      android.widget.TextView ecommerceText, android.widget.ImageView guestType,
      android.view.View statusBackground, com.makeramen.roundedimageview.RoundedImageView photoView,
      android.widget.ImageView profileIcon, android.widget.TextView tvVisitorAdditionalVisitor,
      android.widget.TextView flatsText, android.widget.TextView nameText,
      android.widget.TextView phoneText, android.widget.TextView timeText,
      android.widget.TextView tvVisitorVehicleNo, android.widget.ImageView vehicleIcon) {
    // The third argument is the local field count. Zero means this binding observes no observable
    // field or LiveData.
    super(_bindingComponent, _root, 0);
    // Every final field must be assigned here, or Java rejects the constructor. A new view field
    // also needs a new parameter.
    this.btnViewDetails = btnViewDetails;
    this.ecommerceText = ecommerceText;
    this.guestType = guestType;
    this.statusBackground = statusBackground;
    this.photoView = photoView;
    this.profileIcon = profileIcon;
    this.tvVisitorAdditionalVisitor = tvVisitorAdditionalVisitor;
    this.flatsText = flatsText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.timeText = timeText;
    this.tvVisitorVehicleNo = tvVisitorVehicleNo;
    this.vehicleIcon = vehicleIcon;
  }
}
