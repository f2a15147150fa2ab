/*
 * Data binding for a layout whose root is a RelativeLayout holding a NestedScrollView, with no
 * bindable variables. The constructor maps the views, clears their tags and calls invalidateAll,
 * which sets a dirty bit and requests a rebind. executeBindings only clears the bits, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import com.lanravik.sentinel.R;

public final class ScrollLayoutBinding extends RelativeLayoutBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.add_filter_bottom_sheet_layout, 2);
  }

  public ScrollLayoutBinding(
      @NonNull View root,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // mapBindings fills three slots: 0 is the root, 1 is the scroll view, and 2 is the id listed
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ScrollLayoutBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (android.widget.RelativeLayout) bindings[0]
    );
    this.root.setTag(null);
    ((NestedScrollView) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as handled, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /**
   * Any nonzero value counts as pending. The constructor's invalidateAll replaces this initial
   * value with 0x1.
   */
  public  long dirtyFlags = 0xffffffffffffffffL;
}
