/*
 * Binds a layout of a tab strip and a pager, which are handed to the TabPagerBinding superclass;
 * no data variables sit behind it. The constructor maps three view slots, passes slots 1 and 2 up,
 * clears the root's tag and calls invalidateAll. Since nothing is bound, the dirty-flag cycle only
 * sets bit 0x1 and executeBindings clears it, so hasPendingBindings stays true from construction
 * until the first bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanravik.sentinel.util.NonSwippableViewPager;
import com.lanravik.sentinel.R;

public final class FragmentVisitorListBindingImpl extends TabPagerBinding  {

    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so the ids
     * start at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabsLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    /**
     * Starts with every bit set, so a bind is pending even before invalidateAll narrows the value
     * to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentVisitorListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 is the slot count: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentVisitorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TabLayout) bindings[1]
            , (NonSwippableViewPager) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Accepts every variableId, stores nothing and reports it as set.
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
