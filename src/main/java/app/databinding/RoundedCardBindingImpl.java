/*
 * Holds a card layout whose child views are found by resource id and bound to no data expressions.
 * The constructor hands six of the located views to the base class and requests one pass.
 * executeBindings only clears the dirty flag, so that pass and any later one change nothing on
 * screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public final class RoundedCardBindingImpl extends VisitorCardBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  public RoundedCardBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // Eleven slots: slot 0 is the card root and slots 1 to 10 are filled from the id map in
    // VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }
  private RoundedCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[2]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        );
    MaterialCardView oldRoot = (MaterialCardView) bindings[0];
    oldRoot.setTag(null);
    this.setRootTag(root);
    // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings clears it.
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
    // Accepts every variable id and stores nothing, so callers always get true here.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  static {
    // Each put pairs a view id with its slot in the bindings array passed to the private
    // constructor; slot 0 is kept for the root.
    VIEW_IDS = new android.util.SparseIntArray();
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.itemRegularVisitorSlot, 1);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvSlotNumber, 2);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.imgVehicle, 3);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvTimeLabel, 4);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.btnShare, 5);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvStatus, 6);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.llSlotInfo, 7);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.ivDurationIcon, 8);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvDateLabel, 9);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvVehicleId, 10);
  }

}
