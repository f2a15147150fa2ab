/*
 * Binds a visitor card list-item layout: the public constructor walks the inflated tree into a
 * 20-slot array, and the private one passes fifteen of those views to ItemVisitorHistoryBinding.
 * No variables or observed fields exist, so the dirty-flag methods only track whether a scheduled
 * executeBindings has run, and that pass writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanravik.sentinel.R;

@SuppressWarnings("unchecked")
public final class CardItemBindingImpl extends ItemVisitorHistoryBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is absent because the root card
     * is found by its tag rather than by id.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.parent, 1);
        viewIds.put(R.id.ivVisitorImage, 2);
        viewIds.put(R.id.guestType, 3);
        viewIds.put(R.id.tvVisitorName, 4);
        viewIds.put(R.id.callIcon, 5);
        viewIds.put(R.id.tvVisitorNo, 6);
        viewIds.put(R.id.flatIcon, 7);
        viewIds.put(R.id.tvVisitorFlats, 8);
        viewIds.put(R.id.clockIcon, 9);
        viewIds.put(R.id.tvVisitorTime, 10);
        viewIds.put(R.id.profileIcon, 11);
        viewIds.put(R.id.tvVisitorAdditionalVisitor, 12);
        viewIds.put(R.id.vehicleIcon, 13);
        viewIds.put(R.id.tvVisitorVehicleNo, 14);
        viewIds.put(R.id.horizontalView1, 15);
        viewIds.put(R.id.divider, 16);
        viewIds.put(R.id.btnViewDetails, 17);
        viewIds.put(R.id.residentType, 18);
        viewIds.put(R.id.horizontalView2, 19);
    }

    public CardItemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 20 covers slot 0 for the root card plus the nineteen id entries numbered 1 to
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIds));
    }
    private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order; slots 5, 7, 9 and 16
        // are mapped but not kept, and a slot given the wrong cast fails here with
        // ClassCastException.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, narrowing the flags to 0x1 and
        // scheduling the first executeBindings.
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
     * Any variable id is reported as set, and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock; hasPendingBindings turns false once this runs.
     */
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
