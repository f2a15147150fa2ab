/*
 * Binds a layout with one TextView and no expressions. It passes the view found by id to the base
 * class and keeps only a one-bit mDirtyFlags for the rebind cycle to clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanravik.sentinel.R;

public final class SimpleTextBindingImpl extends SingleTextBinding {

  @Nullable
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    // item_layout maps to slot 1, which the constructor casts to TextView and passes up; the root
    // at slot 0 is found by tag.
    sViewIds.put(R.id.item_layout, 1);
  }

  public long mDirtyFlags = -1L;

  public SimpleTextBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
  }

  private SimpleTextBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so a rebind only clears the flag, after which hasPendingBindings reports
      // false.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // There are no variables; every id returns true without anything being stored.
    boolean variableSet = true;
    return variableSet;
  }
}
