/*
 * Binds a recycler card layout whose views are handed to the RecyclerCardBinding superclass; no
 * variables are bound. The constructor maps 13 slots (the root plus the 12 ids below), passes them
 * up in the superclass's parameter order, clears the container's tag and calls invalidateAll. The
 * bind cycle only sets and clears bit 0x1, so the class adds nothing beyond typed access to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lanravik.sentinel.R;

public final class GuardApprovalViewBindingImpl extends RecyclerCardBinding {

  /**
   * Slots 1 to 12 come from these ids; slot 0 is the root, passed on as the ConstraintLayout
   * argument.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewText, 1);
    sViewsWithIds.put(R.id.clickableRegion, 2);
    sViewsWithIds.put(R.id.crossIcon, 3);
    sViewsWithIds.put(R.id.unitList, 4);
    sViewsWithIds.put(R.id.addressField, 5);
    sViewsWithIds.put(R.id.locationImage, 6);
    sViewsWithIds.put(R.id.addressText, 7);
    sViewsWithIds.put(R.id.address, 8);
    sViewsWithIds.put(R.id.entryNoteField, 9);
    sViewsWithIds.put(R.id.entryNoteImage, 10);
    sViewsWithIds.put(R.id.entryNoteText, 11);
    sViewsWithIds.put(R.id.entry, 12);
  }

  public GuardApprovalViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 13 is the slot count: the root plus the twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  // The views are mapped first so they can be handed to the superclass constructor
  private GuardApprovalViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go up in the order 8, 5, 2, 3, 12, 9, 0, 4 to match the superclass parameters;
    // reordering them would put a view in the wrong field, or throw ClassCastException where the
    // types differ.
    super(bindingComponent, root, (TextView) bindings[8], (MaterialCardView) bindings[5],
        (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[12],
        (MaterialCardView) bindings[9], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
        // Accepts any variableId without storing it and reports it as set.
        return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a bind pass only clears the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
