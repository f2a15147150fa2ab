/*
 * Shows a unit's block and number as one label. setVariable stores the Unit and marks bit 0, and
 * invalidateAll marks bit 1. executeBindings snapshots and clears the flags, then writes the
 * combined text to titleView when either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lanravik.network.model.Unit;

public final class UnitInfoBindingImpl extends UnitLabelBinding {
  // bit 0: unit changed, bit 1: full rebind
  public long dirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public UnitInfoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // With no id table, only tagged views land in the two slots: the card root at 0 and the title
    // at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private UnitInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]
        );
    ((MaterialCardView) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, so a pending unit change is folded into the full rebind; the
      // 0x3 mask below still sees it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 3 is accepted. Any other id returns false and changes no state, and a non-Unit
    // object would fail the cast.
    if (3 == variableId) {
      this.mUnit = (Unit) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a bit set during this pass survives for the next
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Unit unit = this.mUnit;
    String unitUnitNumber = null;
    String blockAndUnitNumber = null;
    String unitBlockName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null unit both parts stay null and string concatenation yields "null - null".
        // Block A with number 101 yields "A - 101".
        if (unit != null) {
          // read unit.blockName
          unitBlockName = unit.getBlockName();
          // read unit.unitNumber
          unitUnitNumber = unit.getUnitNumber();
        }

        // label shaped as "<block> - <unit number>"
        blockAndUnitNumber = (unitBlockName + " - " + unitUnitNumber);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.titleView, blockAndUnitNumber);
    }
  }
}
