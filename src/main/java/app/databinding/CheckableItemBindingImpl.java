/*
 * Builds a CheckableItemBinding from an inflated view tree. The static id table tells mapBindings
 * which views to collect, and the private constructor casts chosen slots into the base fields.
 * invalidateAll then schedules the first pass. No variables are stored, so executeBindings only
 * clears the dirty state, and the views keep whatever the layout itself set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CheckableItemBindingImpl extends CheckableItemBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is left for the root and the five ids take slots 1 to 5, which is why mapBindings is
    // sized 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.categoryImage, 1);
    sViewsWithIds.put(R.id.verticalView, 2);
    sViewsWithIds.put(R.id.categoryType, 3);
    sViewsWithIds.put(R.id.checkbox, 4);
    sViewsWithIds.put(R.id.horizontalLine, 5);
  }

  public  long dirtyFlags = 0xffffffffffffffffL;

  @SuppressWarnings("unchecked")
  public CheckableItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CheckableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 5 are collected but not kept as fields.
    super(bindingComponent, root, (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (CheckBox) bindings[4]
        , (ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Narrows dirtyFlags from all bits set to 0x1 and requests a rebind, so hasPendingBindings
    // stays true until executeBindings zeroes it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
    // Returns true for every id while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
