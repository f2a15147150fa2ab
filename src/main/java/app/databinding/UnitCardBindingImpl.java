/*
 * Builds a UnitCardBinding from an inflated card. mapBindings fills a 15-slot array, with slot 0
 * as the root card and the static table placing 14 ids in slots 1 to 14. Ten of those slots are
 * passed to the superclass fields, and the root then records this binding. No variables are bound,
 * so the dirty word only marks a requested rebind, which executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;

public final class UnitCardBindingImpl extends UnitCardBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Not every mapped id reaches the superclass: userIcon, callIcon, clockIcon and
        // horizontalLine take slots 1, 5, 9 and 13 but are not passed on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userIcon, 1);
        sViewsWithIds.put(R.id.userImage, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.guestType, 4);
        sViewsWithIds.put(R.id.callIcon, 5);
        sViewsWithIds.put(R.id.phoneNumber, 6);
        sViewsWithIds.put(R.id.flatIcon, 7);
        sViewsWithIds.put(R.id.unit, 8);
        sViewsWithIds.put(R.id.clockIcon, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.visitorIcon, 11);
        sViewsWithIds.put(R.id.visitor, 12);
        sViewsWithIds.put(R.id.horizontalLine, 13);
        sViewsWithIds.put(R.id.btnViewDetails, 14);
    }
    public long mDirtyFlags = -1L;

    public UnitCardBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private UnitCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping is positional; for example, subtitleText gets slot 6 (phoneNumber),
        // detailText slot 10 (time) and captionText slot 12 (visitor).
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the plain tag on the root card; setRootTag then stores the binding on it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single dirty bit; any nonzero value keeps hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
