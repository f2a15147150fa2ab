/*
 * Binds the profile details card layout without any variables. It maps 21 view slots, hands 14 of
 * them to the superclass, and does no other binding work. invalidateAll and executeBindings still
 * run the usual dirty-flag cycle, but executeBindings only clears the flag, so a rebind never
 * changes a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanravik.sentinel.R;

public final class ProfileDetailsBindingImpl extends ProfileDetailsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 15 to 20 are keyed by ids as they stand. An id that no view in the layout
        // carries leaves its slot null, and that null is passed on unchecked.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_photo, 1);
        sViewsWithIds.put(R.id.profile_name, 2);
        sViewsWithIds.put(R.id.profile_toggle, 3);
        sViewsWithIds.put(R.id.profile_code, 4);
        sViewsWithIds.put(R.id.profile_image_view, 5);
        sViewsWithIds.put(R.id.profile_icon, 6);
        sViewsWithIds.put(R.id.profile_title, 7);
        sViewsWithIds.put(R.id.profile_details, 8);
        sViewsWithIds.put(R.id.profile_role, 9);
        sViewsWithIds.put(R.id.profile_role_icon, 10);
        sViewsWithIds.put(R.id.profile_status_title, 11);
        sViewsWithIds.put(R.id.profile_status_details, 12);
        sViewsWithIds.put(R.id.profile_status_image, 13);
        sViewsWithIds.put(R.id.profile_status, 14);
        sViewsWithIds.put(R.id.tvVisitorVehicleNo, 15);
        sViewsWithIds.put(R.id.horizontalView1, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.btnViewDetails, 18);
        sViewsWithIds.put(R.id.gatePass, 19);
        sViewsWithIds.put(R.id.horizontalView2, 20);
    }

    public ProfileDetailsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Index 0 is for the root card, and the table supplies indexes 1 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ProfileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not in index order. For example, slot
        // 18 comes first and slot 1 comes fifth.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the single dirty bit, so hasPendingBindings reports true until the scheduled
        // executeBindings clears it.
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
        // Every variable id is reported as set and nothing is stored, since this class has no
        // variable fields to receive a value.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change can mark this binding dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
        // Only clears the flag. No view is updated, so the pass ends there.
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
