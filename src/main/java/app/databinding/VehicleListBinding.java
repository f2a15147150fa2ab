/*
 * Binds a vehicle list screen inside a SwipeRefreshLayout root and hands seven views to
 * FragmentWithVehicleBinding. The screen has two search fields, a RecyclerView, a no-data image, a
 * progress bar and an empty-text label. A WithVehicleViewModel is accepted under id 30, but
 * nothing is bound from it. So executeBindings only clears the flag that invalidateAll set.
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

import com.lanravik.sentinel.viewmodel.WithVehicleViewModel;
import com.lanravik.sentinel.R;

public final class VehicleListBinding extends FragmentWithVehicleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public VehicleListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Thirteen slots: the SwipeRefreshLayout root at 0 and twelve ids at 1 to 12.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private VehicleListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The root in slot 0 is passed as the refresh layout. The search bar cards, their inner
        // layouts and their icons (slots 1 to 3 and 5 to 7) are mapped but not kept.
        super(bindingComponent, root, (EditText) bindings[4], (EditText) bindings[8], (ImageView) bindings[10], (ProgressBar) bindings[11], (RecyclerView) bindings[9], (SwipeRefreshLayout) bindings[0], (TextView) bindings[12]);
        mDirtyFlags = -1L;
        refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.mcvSearchBar, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.searchIcon, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.mcvSearchBar2, 5);
        sViewsWithIds.put(R.id.constraintLayout2, 6);
        sViewsWithIds.put(R.id.searchIcon2, 7);
        sViewsWithIds.put(R.id.et_search2, 8);
        sViewsWithIds.put(R.id.rvWithVehicleList, 9);
        sViewsWithIds.put(R.id.noDataFound, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        // A fully qualified reference to the same R class imported above.
        sViewsWithIds.put(com.lanravik.sentinel.R.id.emptyText, 12);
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
            // 2 is the only bit used; hasPendingBindings treats any nonzero value as pending.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void bindContent() {
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            // the view model is only type-checked, nothing in this layout binds to it
            WithVehicleViewModel viewModel = (WithVehicleViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
