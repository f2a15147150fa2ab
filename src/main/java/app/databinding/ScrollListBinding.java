/*
 * Binds a scrolling screen with three sections and passes only the three Epoxy lists to
 * MultiListBindingBase. Each section has a background view, an icon, a header and one of those
 * lists. The other views are mapped so slot lookup succeeds, but they are not kept. With no bound
 * expressions, the dirty flag only records whether invalidateAll has run since executeBindings
 * last cleared it.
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

public final class ScrollListBinding extends MultiListBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public ScrollListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Fifteen slots: the ScrollView root at 0 and fourteen ids at 1 to 14.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ScrollListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 6, 10 and 14 are the flat, parking and vehicle lists. Their order here decides
        // which field receives which list.
        super(bindingComponent, root, (EpoxyRecyclerView) bindings[6], (EpoxyRecyclerView) bindings[10], (EpoxyRecyclerView) bindings[14]);
        mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root ScrollView so it can be fetched back from that view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.viewFlatSection, 3);
        sViewsWithIds.put(R.id.ivFlatIcon, 4);
        sViewsWithIds.put(R.id.tvFlatSectionHeader, 5);
        sViewsWithIds.put(R.id.rvFlatInfo, 6);
        sViewsWithIds.put(R.id.viewParkingSection, 7);
        sViewsWithIds.put(R.id.ivParkingIcon, 8);
        sViewsWithIds.put(R.id.tvParkingSectionHeader, 9);
        sViewsWithIds.put(R.id.rvParkingInfo, 10);
        sViewsWithIds.put(R.id.viewVehicleSection, 11);
        sViewsWithIds.put(R.id.ivVehicleIcon, 12);
        sViewsWithIds.put(R.id.tvVehicleSectionHeader, 13);
        sViewsWithIds.put(R.id.rvVehicleInfo, 14);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
