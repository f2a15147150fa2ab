/*
 * Wires an inflated progress-list layout into its superclass. mapBindings fills a 12-slot array
 * from the static id table. Five slots are passed up, in the order btnCompletePatrol (10),
 * ib_back_btn (3), progressBar1 (11), rvCheckPoints (8) and scanQrSection (4). The root then
 * records this binding. No layout variables exist, so the dirty word only tracks whether a rebind
 * was requested, and executeBindings just resets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;

public final class ProgressListBindingImpl extends BaseActionBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout and these ids take slots 1 to 11; only five of them
        // are passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.ib_back_btn, 3);
        sViewsWithIds.put(R.id.scanQrSection, 4);
        sViewsWithIds.put(R.id.scannerIcon, 5);
        sViewsWithIds.put(R.id.scanQrTxt, 6);
        sViewsWithIds.put(R.id.rightArrowIcon, 7);
        sViewsWithIds.put(R.id.rvCheckPoints, 8);
        sViewsWithIds.put(R.id.viewCompletePatrolButtonSection, 9);
        sViewsWithIds.put(R.id.btnCompletePatrol, 10);
        sViewsWithIds.put(R.id.progressBar1, 11);
    }
    public long mDirtyFlags = -1L;

    public ProgressListBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 12 is the slot count: the root plus the 11 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ProgressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order, and each cast
        // must match the view type found in that slot.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from its root view afterwards.
        setRootTag(root);
        // Schedules the first bind, which here only clears the dirty word.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
