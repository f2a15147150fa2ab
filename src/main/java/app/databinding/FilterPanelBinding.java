/*
 * Binds the filter panel layout's views to ListBinding without any data expressions. The
 * constructor maps the inflated tree into a six-slot array, hands the list view to the superclass
 * and schedules one rebind. After that, the dirty flags only go from set to zero, and nothing is
 * ever written to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanravik.sentinel.R;

public final class FilterPanelBinding extends ListBinding  {

    /**
     * Slot numbers for views found by id. Slot 0 is the root, so the array built by mapBindings
     * needs 6 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcvSearchBar, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.searchIcon, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.rvVehiclesList, 5);
    }

    // Dirty Notifier
    public long mDirtyFlags = -1L;

    public FilterPanelBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    private FilterPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Only slot 5, the rvVehiclesList view, reaches the superclass; slots 1 to 4 are located
        // but not kept.
        super(bindingComponent, root
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                // Any id is reported as accepted, and the value is not stored.
                boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, which keeps hasPendingBindings false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
