/*
 * Builds a CardDetailBinding from an inflated card view. mapBindings fills a 17-slot array using
 * the id table built once in the static block. The private constructor hands selected slots to the
 * superclass fields, and the binding is then registered on the root. A dirty-flag word tracks
 * whether a rebind is pending; with no layout variables, executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;

public final class CardDetailBindingImpl extends CardDetailBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root
        // card, so the ids take slots 1 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtRouteName, 1);
        sViewsWithIds.put(R.id.expectedPatrolDurationTxt, 2);
        sViewsWithIds.put(R.id.txtExpTime, 3);
        sViewsWithIds.put(R.id.clockIcon, 4);
        sViewsWithIds.put(R.id.startTimeTxt, 5);
        sViewsWithIds.put(R.id.startTime, 6);
        sViewsWithIds.put(R.id.clockIcon2, 7);
        sViewsWithIds.put(R.id.stopTimeTxt, 8);
        sViewsWithIds.put(R.id.stopTime, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.horizontalDivider, 11);
        sViewsWithIds.put(R.id.verticalGuideLine, 12);
        sViewsWithIds.put(R.id.playIcon, 13);
        sViewsWithIds.put(R.id.startPatrolTxt, 14);
        sViewsWithIds.put(R.id.eyeIcon, 15);
        sViewsWithIds.put(R.id.viewCheckpointsTxt, 16);
    }
    public long mDirtyFlags = -1L;

    public CardDetailBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 17 is one more than the highest slot index, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private CardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by index, not name: leadingIcon gets slot 15, the view with id
        // eyeIcon, and fifthText gets slot 1, txtRouteName.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables feed this layout; any nonzero value makes
                // hasPendingBindings report true.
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
            // Nothing is bound from variables here, so a bind only resets the dirty word, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
