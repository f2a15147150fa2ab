/*
 * Wraps a layout made of a scroll view holding three Epoxy recycler views, and binds no data to
 * them. The constructor maps seven slots, hands the three lists to the base class, clears the
 * root's tag and calls invalidateAll. The later executeBindings pass only resets the single dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanravik.sentinel.R;

public final class FragmentReportsBindingImpl extends EpoxyListsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.visitors, 1);
        sViewsWithIds.put(R.id.rvVisitorsList, 2);
        sViewsWithIds.put(R.id.vehicles, 3);
        sViewsWithIds.put(R.id.rvVehiclesList, 4);
        sViewsWithIds.put(R.id.otherReports, 5);
        sViewsWithIds.put(R.id.rvOtherReportsList, 6);
    }
    public long mDirtyFlags = -1L;

    public FragmentReportsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Index 0 is the root scroll view, and slots 2, 4 and 6 are the lists passed on. The odd
        // slots 1, 3 and 5 are mapped but kept nowhere.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentReportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base class constructor: slots 6, 4, 2 here, the reverse of
        // their table order.
        super(bindingComponent, root
            , (EpoxyRecyclerView) bindings[6]
            , (EpoxyRecyclerView) bindings[4]
            , (EpoxyRecyclerView) bindings[2]
        );
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, marking the first refresh and any later full one.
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

    /**
     * Nothing is observed, so no data change can ask for a rebind.
     */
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

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
