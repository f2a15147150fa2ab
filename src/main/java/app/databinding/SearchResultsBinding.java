/*
 * Binds the search results layout to SearchBinding with no variables or expressions. The
 * constructor maps the tree into nine slots, passes six views to the superclass and requests one
 * rebind. After that, executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanravik.sentinel.R;

public final class SearchResultsBinding extends SearchBinding  {

    /**
     * Slot numbers for views found by id, with slot 0 taken by the root; the highest slot, 8, sets
     * the array size of 9.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.searchField, 2);
        sViewsWithIds.put(R.id.searchIcon, 3);
        sViewsWithIds.put(R.id.selectedFilter, 4);
        sViewsWithIds.put(R.id.tvReset, 5);
        sViewsWithIds.put(R.id.rvVisitorHistory, 6);
        sViewsWithIds.put(R.id.noDataFound, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    // Dirty Notifier
    public long mDirtyFlags = -1L;

    public SearchResultsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    private SearchResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass takes noDataFound, progressBar, rvVisitorHistory, searchField,
        // selectedFilter and tvReset in that order; constraintLayout and searchIcon are located
        // but not handed on.
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // Attaches the binding to its root view, then invalidateAll marks it dirty and requests
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because invalidateAll
        // leaves bit 0x1 set.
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
                // Every id returns true, and the value is discarded.
                boolean variableSet = true;
        return variableSet;
    }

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

}
