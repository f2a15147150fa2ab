package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a layout that declares no variables, so only the views handed to the superclass are kept
 * as fields.
 */
@SuppressWarnings("unchecked")
public final class EntryFormBindingImpl extends FormCardBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        // Each key maps to a slot in the bindings array. Slots run 1 to 20 and must stay below the
        // count of 21 passed to mapBindings, because slot 0 is the root.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(2131362028, 1);
        viewIds.put(2131362904, 2);
        viewIds.put(2131362142, 3);
        viewIds.put(2131362618, 4);
        viewIds.put(2131361969, 5);
        viewIds.put(2131362902, 6);
        viewIds.put(2131362395, 7);
        viewIds.put(2131362168, 8);
        viewIds.put(2131362803, 9);
        viewIds.put(2131362480, 10);
        viewIds.put(2131362482, 11);
        viewIds.put(2131362239, 12);
        viewIds.put(2131362221, 13);
        viewIds.put(2131362222, 14);
        viewIds.put(2131361950, 15);
        viewIds.put(2131362919, 16);
        viewIds.put(2131362920, 17);
        viewIds.put(2131362925, 18);
        viewIds.put(2131362651, 19);
        viewIds.put(2131362520, 20);
    }

    public EntryFormBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIds));
    }
    private EntryFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot, not in slot order: slot 15 is the first argument, slot 5 the
        // second. If a view's type changes in the layout, its cast here fails.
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
        // Flag 0x1 is the only flag, so this marks the whole binding stale and schedules one pass.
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
        // Accepts any id, because there are no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply. Clearing the flags makes hasPendingBindings report false
        // afterwards.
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
