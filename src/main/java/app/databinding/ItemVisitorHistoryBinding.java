/*
 * Keeps final references to the fifteen views of one visitor-history card, each handed in once
 * through the constructor; since nothing is bound to a variable, these views change only when
 * calling code writes to them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one visitor-history card (item_visitor_history): photo, name, phone, flats, time,
 * additional visitors, vehicle and approver, with no variables. Zero observed fields.
 */
public abstract class ItemVisitorHistoryBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.button.MaterialButton btnViewDetails;

  @NonNull
  public final android.widget.ImageView guestType;

  /**
   * Typed as plain View, so only View methods such as setVisibility or setBackgroundColor are
   * available here without a cast.
   */
  @NonNull
  public final android.view.View statusView;

  @NonNull
  public final android.view.View horizontalView2;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivVisitorImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parent;

  @NonNull
  public final android.widget.ImageView profileIcon;

  @NonNull
  public final android.widget.TextView residentType;

  @NonNull
  public final android.widget.TextView tvVisitorAdditionalVisitor;

  @NonNull
  public final android.widget.TextView tvVisitorFlats;

  @NonNull
  public final android.widget.TextView tvVisitorName;

  @NonNull
  public final android.widget.TextView tvVisitorNo;

  @NonNull
  public final android.widget.TextView tvVisitorTime;

  @NonNull
  public final android.widget.TextView tvVisitorVehicleNo;

  @NonNull
  public final android.widget.ImageView vehicleIcon;

  /**
   * Several parameters share a type (three ImageViews, two Views, seven TextViews), so only the
   * argument order decides which view lands in which field, and a swapped pair still compiles.
   */
  public ItemVisitorHistoryBinding(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton btnViewDetails,
      android.widget.ImageView guestType, android.view.View statusView,
      android.view.View horizontalView2,
      com.makeramen.roundedimageview.RoundedImageView ivVisitorImage,
      androidx.constraintlayout.widget.ConstraintLayout parent,
      android.widget.ImageView profileIcon, android.widget.TextView residentType,
      android.widget.TextView tvVisitorAdditionalVisitor, android.widget.TextView tvVisitorFlats,
      android.widget.TextView tvVisitorName, android.widget.TextView tvVisitorNo,
      android.widget.TextView tvVisitorTime, android.widget.TextView tvVisitorVehicleNo,
      android.widget.ImageView vehicleIcon) {
    // The 0 gives the base class no observer slots, so adding any observed LiveData or Observable
    // later would need this count raised.
    super(_bindingComponent, _root, 0);
    // @NonNull is not checked at runtime, so a null argument is stored as is and fails only when a
    // caller uses that field.
    this.btnViewDetails = btnViewDetails;
    this.guestType = guestType;
    this.statusView = statusView;
    this.horizontalView2 = horizontalView2;
    this.ivVisitorImage = ivVisitorImage;
    this.parent = parent;
    this.profileIcon = profileIcon;
    this.residentType = residentType;
    this.tvVisitorAdditionalVisitor = tvVisitorAdditionalVisitor;
    this.tvVisitorFlats = tvVisitorFlats;
    this.tvVisitorName = tvVisitorName;
    this.tvVisitorNo = tvVisitorNo;
    this.tvVisitorTime = tvVisitorTime;
    this.tvVisitorVehicleNo = tvVisitorVehicleNo;
    this.vehicleIcon = vehicleIcon;
  }
}
