/*
 * Binds a card whose button gets a click listener and whose title shows the getPhoneNumberDisplay
 * text of a SupportListItem handler. setVariable accepts two ids; for each it stores the value,
 * sets that value's own dirty bit and schedules a rebind, and any other id returns false.
 * executeBindings snapshots and clears the flags, then applies only the parts whose bit, or the
 * invalidate bit 0x4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanravik.sentinel.ui.fragment.SupportListItem;
import com.lanravik.sentinel.R;

public final class CardButtonBinding extends FragmentButtonBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only the two icons and the item between them are looked up by id; slots 0 to 2 (card, title,
    // button) come from binding tags, giving six slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon360, 3);
    sViewsWithIds.put(R.id.the360, 4);
    sViewsWithIds.put(R.id.callIcon, 5);
  }

  public CardButtonBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // The views are mapped first so they can be handed to the superclass constructor
  private CardButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[2], (TextView) bindings[1]);
    this.button.setTag(null);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (10 == variableId) {
      this.mClickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(10);
      super.requestRebind();
    }
    else if (3 == variableId) {
      this.mHandler = (SupportListItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String currentValGetPhoneNumberDisplay = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    SupportListItem handler = mHandler;
    // With no handler the text stays null, so the title is cleared rather than left showing an
    // earlier number.
    if ((dirtyFlags & 0x6L) != 0 && handler != null) {
      currentValGetPhoneNumberDisplay = handler.getPhoneNumberDisplay();
    }
    // 0x5 is clickListener plus invalidate. For example, setting only the handler leaves flags at
    // 0x2, so 0x2 & 0x5 is 0 and the listener is not reapplied.
    if ((dirtyFlags & 0x5L) != 0) {
      this.button.setOnClickListener(clickListener);
    }
    // 0x6 pairs handler with invalidate, the same mask as the guard above, so the title is written
    // only when its text was just recomputed.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, currentValGetPhoneNumberDisplay);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): handler
      flag 2 (0x4L): null
    flag mapping end*/
}
