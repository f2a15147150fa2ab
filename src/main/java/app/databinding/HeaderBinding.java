/*
 * Binds a header row with a block name, a call icon, a status icon, a circle background and a
 * fifth image, none of which has a bound expression. The dirty flag only records whether
 * invalidateAll has run since executeBindings last cleared it. setVariable and onFieldChange
 * change nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanravik.sentinel.R;

public final class HeaderBinding extends HeaderBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public HeaderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 and the five ids registered below at 1 to 5.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HeaderBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order differs from the parameter order: blockName 2, callIcon 5, circleBackground 4, status 3, arrow
        // 1.
        super(bindingComponent, root, (TextView) bindings[2], (ImageView) bindings[5], (View) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view later.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.userIcon, 1);
        sViewsWithIds.put(R.id.blockName, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.circleBackground, 4);
        sViewsWithIds.put(R.id.callIcon, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses; any nonzero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
