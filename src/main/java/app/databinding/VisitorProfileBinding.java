/*
 * Binds a visitor log card layout to VisitorLogBinding: eighteen slots are mapped from the
 * inflated tree, thirteen views go to the superclass and a rebind is requested. No variable is
 * stored, and executeBindings writes nothing to the views. It only clears mDirtyFlags, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanravik.sentinel.R;

public final class VisitorProfileBinding extends VisitorLogBinding  {

    /**
     * Seventeen ids map to slots 1 to 17 and the card root occupies slot 0, which is why
     * mapBindings is asked for 18 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVisitorImage, 1);
        sViewsWithIds.put(R.id.tvVisitorName, 2);
        sViewsWithIds.put(R.id.guestType, 3);
        sViewsWithIds.put(R.id.deliveryPartner, 4);
        sViewsWithIds.put(R.id.callIcon, 5);
        sViewsWithIds.put(R.id.tvVisitorNo, 6);
        sViewsWithIds.put(R.id.flatIcon, 7);
        sViewsWithIds.put(R.id.tvVisitorFlats, 8);
        sViewsWithIds.put(R.id.clockIcon, 9);
        sViewsWithIds.put(R.id.tvVisitorTime, 10);
        sViewsWithIds.put(R.id.profileIcon, 11);
        sViewsWithIds.put(R.id.tvVisitorAdditionalVisitor, 12);
        sViewsWithIds.put(R.id.vehicleIcon, 13);
        sViewsWithIds.put(R.id.tvVisitorVehicleNo, 14);
        sViewsWithIds.put(R.id.horizontalView1, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.btnViewDetails, 17);
    }

    // Dirty Notifier
    public long mDirtyFlags = -1L;

    public VisitorProfileBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    private VisitorProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass order, not slot order: button 17, deliveryPartner 4,
        // guestType 3, horizontalView1 15, image 1, profileIcon 11, the text views 12, 8, 2, 6, 10
        // and 14, then vehicleIcon 13. The callIcon, flatIcon, clockIcon and divider views in
        // slots 5, 7, 9 and 16 are located but not kept.
        super(bindingComponent, root
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[15]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The synchronized read pairs with the writes in invalidateAll and executeBindings, so a
        // caller on another thread sees the current flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                // Any id returns true while the value is dropped.
                boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes the same lock as invalidateAll and hasPendingBindings, which read or write the
        // same flag word.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
