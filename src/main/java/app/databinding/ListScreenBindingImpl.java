/*
 * Creates a ListScreenBinding from an inflated tree. mapBindings uses the id table to fill nine
 * slots, and the private constructor casts six of them into the base fields and clears the root's
 * tag. invalidateAll then schedules the first pass. Nothing is bound to data, so executeBindings
 * only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanravik.sentinel.R;

public final class ListScreenBindingImpl extends ListScreenBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here must agree with the indices cast in the constructor. Slot 0 is the root,
    // so the array has 9 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.searchField, 2);
    sViewsWithIds.put(R.id.searchIcon, 3);
    sViewsWithIds.put(R.id.selectedFilter, 4);
    sViewsWithIds.put(R.id.tvReset, 5);
    sViewsWithIds.put(R.id.rvVisitorHistory, 6);
    sViewsWithIds.put(R.id.noDataFound, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
  }

  public  long dirtyFlags = 0xffffffffffffffffL;

  @SuppressWarnings("unchecked")
  public ListScreenBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // searchInput comes from slot 2, registered under the searchField id. Slots 1 and 3 are
    // collected but dropped.
    super(bindingComponent, root, (ImageView) bindings[7]
        , (ProgressBar) bindings[8]
        , (RecyclerView) bindings[6]
        , (EditText) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view before the first rebind is requested.
    setRootTag(root);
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
      // Any nonzero flag, including the 0x1 set by invalidateAll, means a pass is still owed.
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
