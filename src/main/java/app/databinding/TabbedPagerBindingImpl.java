/*
 * Binds a tabbed layout by mapping its root and three id'd views into four slots and passing the
 * tab layout and the pager to TabsBinding. The class has no variables and observes nothing.
 * invalidateAll sets one flag, and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanravik.sentinel.R;

public final class TabbedPagerBindingImpl extends TabsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card1, 1);
        sViewsWithIds.put(R.id.login_bottom_tab_layout, 2);
        sViewsWithIds.put(R.id.nonSwippableViewPager, 3);
    }

    public TabbedPagerBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Slot 0 holds the root, and slots 1 to 3 come from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TabbedPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the TabLayout and slot 3 the NonSwippableViewPager. Slot 1 is not passed
        // on.
        super(bindingComponent, root
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.lanravik.sentinel.util.NonSwippableViewPager) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the pass as pending. The pass that follows changes no view.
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
        // No fields are observed, so changes never mark this binding dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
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
