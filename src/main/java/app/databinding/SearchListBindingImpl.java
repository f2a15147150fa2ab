/*
 * Maps a ConstraintLayout root and nine id'd views into ten slots and passes seven of them to
 * FragmentVisitorVehicleHistoryBinding, including a RecyclerView and a SwipeRefreshLayout. There
 * are no variables or observed fields. The dirty-flag cycle started by invalidateAll therefore
 * ends in an executeBindings that only clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanravik.sentinel.R;

public final class SearchListBindingImpl extends FragmentVisitorVehicleHistoryBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 9 are the slots that mapBindings writes each found view into. Slot 0 is
        // kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.filter_input, 2);
        sViewsWithIds.put(R.id.query_input, 3);
        sViewsWithIds.put(R.id.date_picker, 4);
        sViewsWithIds.put(R.id.search_info, 5);
        sViewsWithIds.put(R.id.result_list, 6);
        sViewsWithIds.put(R.id.loading_bar, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
    }

    public SearchListBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Slot count 10 is the highest index 9 plus one. A smaller count would make mapBindings
        // index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven casts follow the superclass parameter order, using slots 7, 8, 6, 2, 4, 5 and
        // 9. Slots 1 and 3 are looked up but not passed on.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can later be found from the root view.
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
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, and hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
