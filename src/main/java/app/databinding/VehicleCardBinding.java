/*
 * Binds a vehicle card layout that has no binding variables and no bound expressions. The
 * constructor maps the inflated card into a 17-slot array, passes eleven of its views to the
 * superclass, tags the root and schedules a pass. That pass only clears pendingFlags, so
 * hasPendingBindings is true from invalidateAll until the first pass and false after it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanravik.sentinel.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class VehicleCardBinding extends ItemVehicleVisitorHistoryBinding {

  /**
   * Assigns slots 1 to 16 by view id. Slot 0 is the root MaterialCardView, so mapBindings needs 17
   * slots.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;

  /**
   * The initial -1 is replaced by 1 when the constructor calls invalidateAll; 0 means nothing is
   * pending.
   */
  public long pendingFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    VehicleCardBinding.viewIdMap.put(R.id.userIcon, 1);
    VehicleCardBinding.viewIdMap.put(R.id.roundedUserIcon, 2);
    VehicleCardBinding.viewIdMap.put(R.id.name, 3);
    VehicleCardBinding.viewIdMap.put(R.id.guestType, 4);
    VehicleCardBinding.viewIdMap.put(R.id.callIcon, 5);
    VehicleCardBinding.viewIdMap.put(R.id.phoneNumber, 6);
    VehicleCardBinding.viewIdMap.put(R.id.flatIcon, 7);
    VehicleCardBinding.viewIdMap.put(R.id.unit, 8);
    VehicleCardBinding.viewIdMap.put(R.id.clockIcon, 9);
    VehicleCardBinding.viewIdMap.put(R.id.time, 10);
    VehicleCardBinding.viewIdMap.put(R.id.carIcon, 11);
    VehicleCardBinding.viewIdMap.put(R.id.vehicleNumber, 12);
    VehicleCardBinding.viewIdMap.put(R.id.visitorIcon, 13);
    VehicleCardBinding.viewIdMap.put(R.id.visitor, 14);
    VehicleCardBinding.viewIdMap.put(R.id.horizontalLine, 15);
    VehicleCardBinding.viewIdMap.put(R.id.btnViewDetails, 16);
  }

  public VehicleCardBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 17, null, viewIdMap));
  }

  private VehicleCardBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Each slot is cast to the type the superclass constructor expects, so a view of another type
    // at that id fails here with ClassCastException.
    super(bindingComponent, rootView, ((MaterialButton) bindings[16]),
    ((ImageView) bindings[11]),
    ((ImageView) bindings[4]),
    ((TextView) bindings[3]),
    ((TextView) bindings[6]),
    ((ImageView) bindings[2]),
    ((TextView) bindings[10]),
    ((TextView) bindings[8]),
    ((TextView) bindings[12]),
    ((TextView) bindings[14]),
    ((ImageView) bindings[13])
    );
    ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(rootView);
    invalidateAll();
  }

  /**
   * No expressions are bound, so a pass only clears the dirty flag.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        pendingFlags = 1;
    }
    requestRebind();
  }

  /**
   * Nothing is registered for observation, so no field change is ever reported.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Stores nothing and returns true for every variable id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

}
