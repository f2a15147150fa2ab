/*
 * Binds a list layout that has no binding expressions. Nine views are mapped, and the EditText,
 * ProgressBar and RecyclerView from slots 5, 7 and 8 go to the base binding. dirtyFlags starts at
 * -1, invalidateAll lowers it to bit 1 and executeBindings clears it, so the only state kept is
 * whether a pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.sentinel.R;

public final class SelectEcommerceProviderFragmentBindingImpl extends SimpleListBinding  {

    /**
     * Slots 1 to 8 are for the views found by ID; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * Java runs this initializer before the constructor body, so invalidateAll then replaces -1
     * with 1.
     */
    public long dirtyFlags = -1;
    static {
        // view id -> index in the mapped bindings array
        viewIndices.put(R.id.start, 1);
        viewIndices.put(R.id.closeButton, 2);
        viewIndices.put(R.id.end, 3);
        viewIndices.put(R.id.clearHeader, 4);
        viewIndices.put(R.id.searchText, 5);
        viewIndices.put(R.id.submitButton, 6);
        viewIndices.put(R.id.tempProgressBar, 7);
        viewIndices.put(R.id.searchRecycler, 8);
    }

    /**
     * Maps the root and eight ID-listed views into a nine-slot array for the private constructor.
     */
    public SelectEcommerceProviderFragmentBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,  ViewDataBinding.mapBindings(bindingComponent, rootView, 9, null, viewIndices));
    }

    /**
     * The casts in the super call throw during construction if the views at slots 5, 7 or 8 are of
     * another type.
     */
    private SelectEcommerceProviderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[5], (ProgressBar) bindings[7]
                        , (RecyclerView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, then requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without reading the value, since executeBindings
        // binds nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending bit; there are no views to update.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
