/*
 * Maps a support layout's views and passes its Epoxy search list to the base class, with no data
 * bound. VIEW_IDS is filled in the static block at the end, which runs when the class loads,
 * before any constructor can use it. executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FragmentSupportBindingImpl extends EpoxyListFragmentBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  public FragmentSupportBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // Six slots: 0 is the root layout, found from its tag, and 1 to 5 come from VIEW_IDS. Only
    // slot 5 reaches the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }
  private FragmentSupportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
        );
    androidx.constraintlayout.widget.ConstraintLayout oldRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    oldRoot.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets the single bit 0x1. hasPendingBindings stays true until executeBindings zeroes it.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  static {
    // Each id maps to a bindings slot. Slot numbers must stay below the six slots passed to
    // mapBindings.
    VIEW_IDS = new android.util.SparseIntArray();
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.toolbarOne, 1);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.mainLayout, 2);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.clSlotsList, 3);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.noConstraint, 4);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.searchEpoxy, 5);
  }

}
