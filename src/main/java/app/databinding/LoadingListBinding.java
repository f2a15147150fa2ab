/*
 * Binds a check-point list screen and hands four of its views to ListLoadingBinding: a TextView
 * with id close, a route-name TextView, a progress bar and a RecyclerView. A CheckPointsViewModel
 * is accepted under variable id 30, but nothing is bound from it. So executeBindings just clears
 * the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.sentinel.viewmodel.CheckPointsViewModel;
import com.lanravik.sentinel.R;

public final class LoadingListBinding extends ListLoadingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public LoadingListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 and ids 1 to 5. Slot 1, the check-points text, is mapped but
        // not kept.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LoadingListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Both TextView slots share a type: slot 2 is close and slot 3 is the route name. Their
        // positions must follow the base constructor's parameter order, and a swap would still
        // compile.
        super(bindingComponent, root, (TextView) bindings[2], (ProgressBar) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.checkPointsTxt, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.txtRouteName, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.rvCheckPoints, 5);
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
            // This binding uses bit 2 as its only flag; hasPendingBindings checks for any nonzero
            // value.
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
        // A non-null value of another type throws ClassCastException here; null is accepted.
        if (30 == variableId) {
            // the view model is only type-checked, nothing in this layout binds to it
            CheckPointsViewModel viewModel = (CheckPointsViewModel) variable;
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
