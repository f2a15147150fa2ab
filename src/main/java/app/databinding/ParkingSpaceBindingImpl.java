/*
 * Shows a parking space's label in a single text view inside a card. setVariable stores the
 * ParkingSpaces item and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings clears
 * both bits and writes the label when either was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lanravik.network.model.FindParkingModel;

public final class ParkingSpaceBindingImpl extends ParkingSpaceBinding {

  public long dirtyFlags = -1L;

  public ParkingSpaceBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
    // No id table is passed, so both slots, the card root at 0 and the text view at 1, are found
    // by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ParkingSpaceBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String javaDataParkingSpacesParkingLabel = null;
    // Only the item reference is tracked, not the label, so a changed label on the same object
    // shows up only after setVariable or invalidateAll.
    final FindParkingModel.ParkingSpaces parkingSpaces = this.parkingSpaces;
    if((dirtyFlags & 3L) != 0) {
      if(parkingSpaces != null) {
        // A null item leaves the label null, and that null is still written to the text view
        // below.
        javaDataParkingSpacesParkingLabel = parkingSpaces.getParkingLabel();
      }
    }

    if((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, javaDataParkingSpacesParkingLabel);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // 3 is the variable id for the parking item and is also passed to notifyPropertyChanged; any
    // other id returns false, so the caller knows the value was not taken.
    if(3 == variableId) {
      this.parkingSpaces = (FindParkingModel.ParkingSpaces) variable;
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
}
