/*
 * Declares the views of a regular visitor details screen that code can reach by name: text views,
 * an edit button, rounded images, a flat list and a flat selection card. The subclass resolves
 * each view from the inflated layout and passes them in parameter order. The parent receives zero
 * observable fields, so the class holds only view references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentRegularVisitorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final RoundedImageView capturedImage;

  @NonNull
  public final RoundedImageView thumbnailView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final RecyclerView rvFlatInfo;

  @NonNull
  public final MaterialCardView selectFlatsSection;

  @NonNull
  public final RoundedImageView serviceProviderImage;

  /**
   * Parameter order is the contract with the subclass. Swapping two views of the same type, such
   * as the three RoundedImageView arguments, still compiles but binds the wrong view.
   */
  public FragmentRegularVisitorDetailsBinding(Object _bindingComponent, View _root,
      TextView address, MaterialButton btnEdit, RoundedImageView capturedImage,
      RoundedImageView thumbnailView, TextView categoryName, TextView name,
      TextView phoneNumber, RecyclerView rvFlatInfo, MaterialCardView selectFlatsSection,
      RoundedImageView serviceProviderImage) {
    super(_bindingComponent, _root, 0);
    this.address = address;
    this.btnEdit = btnEdit;
    this.capturedImage = capturedImage;
    this.thumbnailView = thumbnailView;
    this.categoryName = categoryName;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.rvFlatInfo = rvFlatInfo;
    this.selectFlatsSection = selectFlatsSection;
    this.serviceProviderImage = serviceProviderImage;
  }
}
