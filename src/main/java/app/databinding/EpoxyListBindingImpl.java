/*
 * Binds a searchable list layout whose root is a swipe-refresh container. mapBindings fills nine
 * slots from the id table, the constructor hands six of them to
 * LayoutCommercialVehicleListBinding, and invalidateAll queues the first pass. No variables or
 * observables are wired, so every later pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanravik.sentinel.R;

public final class EpoxyListBindingImpl extends LayoutCommercialVehicleListBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 1 to 8 and slot 0 holds the root, which gives the array length of 9 passed
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 1);
    sViewsWithIds.put(R.id.guideline_end, 2);
    sViewsWithIds.put(R.id.view_search_by_code, 3);
    sViewsWithIds.put(R.id.etSearchByVehicleNumber, 4);
    sViewsWithIds.put(R.id.searchIconForCode, 5);
    sViewsWithIds.put(R.id.rvCommercialVehicleList, 6);
    sViewsWithIds.put(R.id.noDataFound, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
  }

  public  long dirtyFlags = 0xffffffffffffffffL;

  @SuppressWarnings("unchecked")
  public EpoxyListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private EpoxyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 7 (noDataFound) and slot 5 (searchIconForCode) are both ImageViews, so swapping these
    // two indices would still compile but wire the wrong views. Slots 1 to 3 are not passed on.
    super(bindingComponent, root, (EditText) bindings[4]
        , (ImageView) bindings[7]
        , (ProgressBar) bindings[8]
        , (EpoxyRecyclerView) bindings[6]
        , (ImageView) bindings[5]
        , (SwipeRefreshLayout) bindings[0]
        );
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 0x1 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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
