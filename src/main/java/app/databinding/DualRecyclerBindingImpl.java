/*
 * Binding for the two-list screen that only locates views. mapBindings resolves eleven slots from
 * the id map, and the constructor hands three of them to the superclass. The dirty mask exists
 * just to report pending work until the first executeBindings clears it. It has no variables, so
 * nothing is ever written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanravik.sentinel.R;

public final class DualRecyclerBindingImpl extends DualRecyclerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids take slots 1 to 10. Slots 3, 6 and 10 become image, unitList and
        // recyclerView.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.img_cross, 3);
        sViewsWithIds.put(R.id.flatIcon, 4);
        sViewsWithIds.put(R.id.flatTxt, 5);
        sViewsWithIds.put(R.id.unitList, 6);
        sViewsWithIds.put(R.id.horizontalLine, 7);
        sViewsWithIds.put(R.id.parkingIcon, 8);
        sViewsWithIds.put(R.id.parkingSpaces, 9);
        sViewsWithIds.put(R.id.parkingList, 10);
    }

    public long mDirtyFlags;

    public DualRecyclerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are eleven slots: index 0 is the root ConstraintLayout, and 1 to 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DualRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((ImageView) bindings[3]), ((EpoxyRecyclerView) bindings[10]), ((EpoxyRecyclerView) bindings[6]));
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
            // 1 is the only flag this binding uses. It makes hasPendingBindings return true until
            // executeBindings runs.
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
        // Accepts any id and returns true; there are no variables to store.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
