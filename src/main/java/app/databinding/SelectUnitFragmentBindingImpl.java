/*
 * Binds a layout that has no binding expressions. Eight views are mapped, and the EditText at slot
 * 4 and the RecyclerView at slot 7 go to the base binding. mDirtyFlags only says whether a pass is
 * pending: invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanravik.sentinel.R;

public final class SelectUnitFragmentBindingImpl extends SearchRecyclerBinding  {

    /**
     * Slots 1 to 7 are for the views found by ID; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.view_search_by_code, 3);
        sViewsWithIds.put(R.id.etSearchByCode, 4);
        sViewsWithIds.put(R.id.searchIconForCode, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.rvUnitList, 7);
    }
    /**
     * Holds -1 before the constructor body runs; invalidateAll then narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps the root and its seven ID-listed views into an eight-slot array.
     */
    public SelectUnitFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * A view of another type at slot 4 or 7 makes the cast throw during construction.
     */
    private SelectUnitFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[4]
            , (RecyclerView) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root gets this binding as its tag, and then the first pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Every id is reported as set and the value is not read; no binding expression uses it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always answers that nothing changed.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing to bind; clearing the flag ends the pending state that hasPendingBindings
        // reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
