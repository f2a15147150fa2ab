/*
 * Binds a VisitorDetails record and a click listener onto a visitor card: name, phone, modified
 * time, flat label, vehicle number, additional-visitor label, a type icon and a remote image.
 * setVariable stores one of the two variables and sets its dirty bit. executeBindings takes and
 * clears the bits under the lock, derives branch bits from the data, and recomputes and pushes
 * only the values whose bits are set. invalidateAll, called at the end of construction, sets a bit
 * that refreshes every data-driven view and the listener on the next pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanravik.network.model.Visitor;
import com.lanravik.network.model.VisitorDetails;
import com.lanravik.sentinel.util.BindingAdapters;
import com.lanravik.sentinel.R;

public final class VisitorItemBinding extends EpoxyLayoutVisitorWithVehicleListingBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // These ids fill slots 10 to 16 of the bindings array. They carry no expressions and are only
    // looked up.
    sViewsWithIds.put(R.id.userIcon, 10);
    sViewsWithIds.put(R.id.callIcon, 11);
    sViewsWithIds.put(R.id.flatIcon, 12);
    sViewsWithIds.put(R.id.clockIcon, 13);
    sViewsWithIds.put(R.id.carIcon, 14);
    sViewsWithIds.put(R.id.visitorIcon, 15);
    sViewsWithIds.put(R.id.horizontalLine, 16);
  }
  @NonNull
  public final android.widget.ImageView imageView2;

  public VisitorItemBinding(
      @NonNull View root,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // There are 17 slots: 0 to 9 hold the card, the image views, the texts and the button, and 10
    // to 16 hold the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private VisitorItemBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (com.google.android.material.button.MaterialButton) bindings[9],
        (android.widget.ImageView) bindings[3],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[8]
    );
    this.button.setTag(null);
    this.imageView.setTag(null);
    ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
    // Slot 1 is kept on this class and receives the image loaded from the visitor's URL.
    this.imageView2 = (android.widget.ImageView) bindings[1];
    this.imageView2.setTag(null);
    this.nameText.setTag(null);
    this.phoneText.setTag(null);
    this.addressText.setTag(null);
    this.timeText.setTag(null);
    this.stateText.setTag(null);
    this.vehicleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Each accepted id sets its own bit, 0x1 or 0x2, then notifies and requests a rebind. Any
    // other id returns false.
    boolean variableSet = true;
    // 3: visitorDetails, 29: onClickListener
    if (3 == variableId) {
      this.mVisitorDetails = (VisitorDetails) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    } else    if (29 == variableId) {
      this.mOnClickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(29);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces the pending bits with 0x4. That bit falls inside
        // both the 0x5 and 0x6 masks, so the data views and the listener are all rebound.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setVariable that runs during this pass sets bits
    // for the next pass rather than having them wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VisitorDetails visitorDetails = this.mVisitorDetails;
    android.view.View.OnClickListener onClickListener = this.mOnClickListener;
    Integer visitorDetailsVisitedFlatCount = null;
    String visitorDetailsVehicleNo = null;
    Integer visitorDetailsAdditionalVisitorNo = null;
    String visitorDetailsModifiedAt = null;
    String visitorDetailsVisitorType = null;
    boolean isNormalVisitor = false;
    String visitorDetailsVisitorVisitorMobileNo = null;
    String visitorDetailsVisitorImageUrl = null;
    boolean isSingleVisitor = false;
    boolean isSingleFlat = false;
    String visitorFullName = null;

    // The 0x5 mask covers a new visitorDetails or invalidateAll. With null details every field
    // stays null, and both counts unbox to 0.
    if ((dirtyFlags & 0x5L) != 0) {
      Visitor visitorDetailsVisitor = null;
      if (visitorDetails != null) {
        visitorDetailsVisitedFlatCount = visitorDetails.getVisitedFlatCount();
        visitorDetailsVehicleNo = visitorDetails.getVehicleNo();
        visitorDetailsVisitorType = visitorDetails.getVisitorType();
        visitorDetailsVisitor = visitorDetails.getVisitor();
        visitorDetailsAdditionalVisitorNo = visitorDetails.getAdditionalVisitorNo();
        visitorDetailsModifiedAt = visitorDetails.getModifiedTime();
      }
      // safeUnbox maps a null count to 0. Since 0 <= 1, a missing count takes the singular branch.
      int flatCount = ViewDataBinding.safeUnbox(visitorDetailsVisitedFlatCount);
      int additionalVisitorCount = ViewDataBinding.safeUnbox(visitorDetailsAdditionalVisitorNo);
      if (visitorDetailsVisitorType != null) {
        isNormalVisitor = visitorDetailsVisitorType.equals("NORMAL");
      }
      // Branch choices are ORed into the local copy so that later blocks build only the chosen
      // value: 0x400 for NORMAL, and 0x200 for any other type, including null.
      if (isNormalVisitor) {
        dirtyFlags |= 0x400L;
      } else {
        dirtyFlags |= 0x200L;
      }

      String visitorFirstName = null;
      String visitorLastName = null;
      if (visitorDetailsVisitor != null) {
        visitorDetailsVisitorVisitorMobileNo = visitorDetailsVisitor.getPhoneNumber();
        visitorDetailsVisitorImageUrl = visitorDetailsVisitor.getImageUrl();
        visitorFirstName = visitorDetailsVisitor.getFirstName();
        visitorLastName = visitorDetailsVisitor.getLastName();
      }
      // For example, a flat count of 3 sets 0x20 and yields "3 Flats", while a count of 1 sets
      // 0x40 and yields "1 Flat". The visitor count works the same way with 0x8 and 0x10.
      isSingleFlat = flatCount <= 1;
      isSingleVisitor = additionalVisitorCount <= 1;
      String firstNameWithSpace = (visitorFirstName + " ");
      dirtyFlags |= isSingleFlat ? 0x40L : 0x20L;
      if (isSingleVisitor) {
        dirtyFlags |= 0x10L;
      } else {
        dirtyFlags |= 0x8L;
      }
      visitorFullName = (firstNameWithSpace + visitorLastName);
    }

    // Singular and plural labels for the additional visitor count
    String additionalVisitorsPlural = null;
    String additionalVisitorSingular = null;
    // Runs when either visitor-label branch was chosen. Only the text for the chosen branch is
    // built.
    if ((dirtyFlags & 0x18L) != 0) {
      String additionalVisitorNoText = null;
      if (visitorDetailsAdditionalVisitorNo != null) {
        additionalVisitorNoText = visitorDetailsAdditionalVisitorNo.toString();
      }
      if ((dirtyFlags & 0x8L) != 0) {
        additionalVisitorsPlural = (additionalVisitorNoText + " Additional Visitors");
      }
      if ((dirtyFlags & 0x10L) != 0) {
        additionalVisitorSingular = (additionalVisitorNoText + " Additional Visitor");
      }
    }

    Drawable visitorTypeIcon = null;
    // Only non-NORMAL types reach this block. DELIVERY gets the delivery tag, and every other
    // value, null included, gets the guest tag.
    if ((dirtyFlags & 0x200L) != 0) {
      boolean isDelivery = false;
      if (visitorDetailsVisitorType != null) {
        isDelivery = visitorDetailsVisitorType.equals("DELIVERY");
      }
      dirtyFlags |= isDelivery ? 0x100L : 0x80L;
      visitorTypeIcon = AppCompatResources.getDrawable(this.imageView.getContext(), isDelivery ? R.drawable.ic_delivery_tag : R.drawable.ic_guest_tag);
    }

    // Singular and plural labels for the visited flat count
    String flatsPlural = null;
    String flatSingular = null;
    // The flat-label counterpart of the visitor-label block, keyed by 0x20 and 0x40.
    if ((dirtyFlags & 0x60L) != 0) {
      String flatCountText = null;
      if (visitorDetailsVisitedFlatCount != null) {
        flatCountText = visitorDetailsVisitedFlatCount.toString();
      }
      if ((dirtyFlags & 0x20L) != 0) {
        flatsPlural = (flatCountText + " Flats");
      }
      if ((dirtyFlags & 0x40L) != 0) {
        flatSingular = (flatCountText + " Flat");
      }
    }

    String visitorsText = null;
    String flatsText = null;
    Drawable visitorIcon = null;
    // Picks the final label for each count from the branch computed above.
    if ((dirtyFlags & 0x5L) != 0) {
      visitorsText = isSingleVisitor ? additionalVisitorSingular : additionalVisitorsPlural;
      flatsText = isSingleFlat ? flatSingular : flatsPlural;
      // A NORMAL visitor loads its tag here. Other types reuse the drawable chosen in the 0x200
      // block.
      visitorIcon = isNormalVisitor
          ? AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_normal_tag)
          : visitorTypeIcon;
    }
    // The 0x6 mask covers a new listener or invalidateAll. The listener is set even when it is
    // null.
    if ((dirtyFlags & 0x6L) != 0) {
      this.button.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.imageView, visitorIcon);
      // The URL may be null when details or the visitor are missing.
      BindingAdapters.loadImageUrl(this.imageView2, visitorDetailsVisitorImageUrl);
      TextViewBindingAdapter.setText(this.nameText, visitorFullName);
      TextViewBindingAdapter.setText(this.phoneText, visitorDetailsVisitorVisitorMobileNo);
      // The modified time goes to addressText, the flat label to timeText, the vehicle number to
      // stateText and the visitor label to vehicleText.
      TextViewBindingAdapter.setText(this.addressText, visitorDetailsModifiedAt);
      TextViewBindingAdapter.setText(this.timeText, flatsText);
      TextViewBindingAdapter.setText(this.stateText, visitorDetailsVehicleNo);
      TextViewBindingAdapter.setText(this.vehicleText, visitorsText);
    }
  }

  /**
   * The constructor's invalidateAll replaces this all-ones start value with 0x4.
   */
  public  long dirtyFlags = 0xffffffffffffffffL;
}
