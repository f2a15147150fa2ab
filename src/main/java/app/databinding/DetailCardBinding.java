/*
 * Wraps a detail card layout and hands most of its views to the superclass as fields, with no
 * bound variables or expressions of its own. setVariable stores nothing, and executeBindings only
 * clears the dirty flags, so a rebind changes no view. The binding's real work is mapping the
 * seventeen slots at construction and clearing the card's tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanravik.sentinel.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DetailCardBinding extends CardDetailsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Every child view is located by id into slots 1 to 16. Slot 0 is the root card, taken from
    // its tag, which is why seventeen slots are requested.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.userIcon, 1);
    sViewsWithIds.put(R.id.userImage, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.guestType, 4);
    sViewsWithIds.put(R.id.callIcon, 5);
    sViewsWithIds.put(R.id.phoneNumber, 6);
    sViewsWithIds.put(R.id.flatIcon, 7);
    sViewsWithIds.put(R.id.unit, 8);
    sViewsWithIds.put(R.id.clockIcon, 9);
    sViewsWithIds.put(R.id.time, 10);
    sViewsWithIds.put(R.id.carIcon, 11);
    sViewsWithIds.put(R.id.vehicleNumber, 12);
    sViewsWithIds.put(R.id.visitorIcon, 13);
    sViewsWithIds.put(R.id.visitor, 14);
    sViewsWithIds.put(R.id.horizontalLine, 15);
    sViewsWithIds.put(R.id.btnClear, 16);
  }

  public DetailCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  // The views are mapped first so they can be handed to the superclass constructor
  private DetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1, 5, 7, 9, 11 and 15 are mapped but not passed on, so this binding keeps no field for
    // those views.
    super(bindingComponent, root, (MaterialButton) bindings[16], (ImageView) bindings[4],
        (TextView) bindings[3], (MaterialCardView) bindings[0], (TextView) bindings[6],
        (TextView) bindings[10], (TextView) bindings[8], (ImageView) bindings[2],
        (TextView) bindings[12], (TextView) bindings[14], (ImageView) bindings[13]);
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // Only flag 0x1 exists, so invalidateAll just records a pending pass for
            // hasPendingBindings to report.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // With no expressions to apply, clearing the flags is all that lets hasPendingBindings report
    // false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
