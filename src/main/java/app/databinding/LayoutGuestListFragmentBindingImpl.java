/*
 * Connects the inflated guest list layout to the SwipeListBinding view fields; the layout has no
 * binding expressions. mapBindings locates the views, and the constructor passes the typed ones to
 * the superclass. The dirty-flag methods only track whether a rebind is pending. invalidateAll
 * sets the single flag and requests a rebind, and executeBindings then clears it without touching
 * any view.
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

public final class LayoutGuestListFragmentBindingImpl extends SwipeListBinding  {

    /**
     * Maps view resource ids to slots in the array filled by mapBindings. Slot 0 is left for the
     * root view, so the ids take slots 1 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.view_search_by_code, 3);
        sViewsWithIds.put(R.id.etSearchByVisitorNameOrNumber, 4);
        sViewsWithIds.put(R.id.searchIconForCode, 5);
        sViewsWithIds.put(R.id.rvWithGuestList, 6);
        sViewsWithIds.put(R.id.noDataFound, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public LayoutGuestListFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 9 is the array size: the root at slot 0 plus the eight mapped slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LayoutGuestListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order. That order is
        // the search field (4), noDataFound (7), progress bar (8), list (6), search icon (5) and
        // the root SwipeRefreshLayout (0).
        super(bindingComponent, root
            , (EditText) bindings[4]
            , (ImageView) bindings[7]
            , (ProgressBar) bindings[8]
            , (EpoxyRecyclerView) bindings[6]
            , (ImageView) bindings[5]
            , (SwipeRefreshLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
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

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
