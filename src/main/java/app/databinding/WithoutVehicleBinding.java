/*
 * Binds a searchable list layout whose root is a SwipeRefreshLayout, and the binding does no work
 * in a pass. The constructor maps nine slots, passes six views to the superclass with the root as
 * slot 0, and schedules a pass that only clears pendingFlags. A view model variable with id 30 is
 * accepted by type but not kept.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanravik.sentinel.viewmodel.WithoutVehicleViewModel;
import com.lanravik.sentinel.R;

public final class WithoutVehicleBinding extends SearchRefreshListBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  /**
   * The initial -1 is replaced by 2 when the constructor calls invalidateAll, and executeBindings
   * sets it back to 0.
   */
  public long pendingFlags = -1L;

  static {
    // Maps view ids to slots in the bindings array. Slot 0 is the root, so the array passed to
    // mapBindings has 9 entries for slots 0 to 8.
    viewIdMap = new SparseIntArray();
    WithoutVehicleBinding.viewIdMap.put(R.id.mcvSearchBar, 1);
    WithoutVehicleBinding.viewIdMap.put(R.id.constraintLayout, 2);
    WithoutVehicleBinding.viewIdMap.put(R.id.searchIcon, 3);
    WithoutVehicleBinding.viewIdMap.put(R.id.et_search, 4);
    WithoutVehicleBinding.viewIdMap.put(R.id.rvWithoutVehicleList, 5);
    WithoutVehicleBinding.viewIdMap.put(R.id.noDataFound, 6);
    WithoutVehicleBinding.viewIdMap.put(R.id.progressBar, 7);
    WithoutVehicleBinding.viewIdMap.put(com.lanravik.sentinel.R.id.emptyText, 8);
  }

  public WithoutVehicleBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, null, viewIdMap));
  }

  private WithoutVehicleBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Each slot is cast to the type the superclass constructor expects, so a view of another type
    // at that id fails here with ClassCastException.
    super(bindingComponent, rootView, ((EditText) bindings[4]),
    ((ImageView) bindings[6]),
    ((ProgressBar) bindings[7]),
    ((RecyclerView) bindings[5]),
    ((SwipeRefreshLayout) bindings[0]),
    ((TextView) bindings[8])
    );
    this.refreshLayout.setTag(null);
        // Links the root view to this binding so the binding can be found from the view, then
        // schedules the first pass.
        setRootTag(rootView);
    invalidateAll();
  }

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
        pendingFlags = 2;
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

  @Override
  public void reload() {
    
  }

  /**
   * Returns true only for id 30, and any other id returns false. A non-null value of another type
   * at id 30 throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (30 == variableId) {
      // the layout does not use the view model; only its type is checked
      WithoutVehicleViewModel viewModel = (WithoutVehicleViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
