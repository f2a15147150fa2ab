/*
 * Binds an entry-form layout whose twenty id-mapped views are collected into a 21-slot array, nine
 * of which are passed on to FormCardBinding. No variables or observed fields exist; the flag
 * methods only record whether the rebind scheduled at construction has run, and executeBindings
 * writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;

@SuppressWarnings("unchecked")
public final class EntryFormBindingImpl extends FormCardBinding {

    /**
     * Slots 1 to 20 come from these ids; slot 0, the root ConstraintLayout, is found by its tag.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.constraintLayout, 1);
        viewIds.put(R.id.vehicleNo, 2);
        viewIds.put(R.id.etVehicleNo, 3);
        viewIds.put(R.id.searchIcon, 4);
        viewIds.put(R.id.cardLayout, 5);
        viewIds.put(R.id.vehicleIcon, 6);
        viewIds.put(R.id.name, 7);
        viewIds.put(R.id.flatIcon, 8);
        viewIds.put(R.id.totalUnits, 9);
        viewIds.put(R.id.parkingIcon, 10);
        viewIds.put(R.id.parkingSlots, 11);
        viewIds.put(R.id.horizontalView, 12);
        viewIds.put(R.id.guideline1, 13);
        viewIds.put(R.id.guideline2, 14);
        viewIds.put(R.id.call, 15);
        viewIds.put(R.id.verticalView1, 16);
        viewIds.put(R.id.verticalView2, 17);
        viewIds.put(R.id.viewDetails, 18);
        viewIds.put(R.id.sendDetails, 19);
        viewIds.put(R.id.progressBar, 20);
    }

    public EntryFormBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIds));
    }
    private EntryFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass parameter order, slot 15 first and slot 18 last; slots such
        // as 1, 2, 4 and 6 are located but not kept, and six of the passed views are TextViews, so
        // a reordered slot can compile and bind the wrong view.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        
        setRootTag(root);
        // The all-ones initial flags are replaced by 0x1 and a rebind is scheduled, so
        // hasPendingBindings stays true until executeBindings clears them.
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

    /**
     * Every variable id is reported as set though nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed fields, so nothing outside invalidateAll can schedule a rebind.
     */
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
