/*
 * Binding that only locates views. mapBindings resolves six slots, the list in slot 5 goes to the
 * FragmentSelectCompanyBinding constructor, and no variables are ever bound. Its dirty mask only
 * reports pending work until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanravik.sentinel.R;

public final class RecyclerBindingImpl extends FragmentSelectCompanyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 5. Slot 0 is the root, and only slot 5 is kept.
        sViewsWithIds.put(R.id.mcvSearchBar, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.searchIcon, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.rvCompanyList, 5);
    }

    public long mDirtyFlags;

    public RecyclerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((EpoxyRecyclerView) bindings[5]));
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 marks the pending first pass. executeBindings resets it to 0 without writing
            // to any view.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id returns true; no variable is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the mask is all this does, which makes hasPendingBindings return false
            // afterward.
            this.mDirtyFlags = 0;
        }
    }
}
