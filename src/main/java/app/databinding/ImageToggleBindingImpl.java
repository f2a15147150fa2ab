/*
 * Binding that swaps a flash icon according to a nullable checked flag. setChecked or
 * setVariable(5, ...) stores the flag, sets dirty bit 1 and requests a rebind. executeBindings
 * then takes and clears the mask under the lock, resolves the full or plain flash drawable from
 * the icon's context, and sets it on the icon.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import com.lanravik.sentinel.R;

public final class ImageToggleBindingImpl extends ImageToggleBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids fill slots 2 and 3. Slot 3 becomes btnPhotoCapture.
        sViewsWithIds.put(R.id.viewFinder, 2);
        sViewsWithIds.put(R.id.btnPhotoCapture, 3);
    }

    public long mDirtyFlags;

    public ImageToggleBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are four slots: 0 is the root ConstraintLayout, 1 the icon, 2 the viewfinder and 3
        // the capture view. Slot 2 is not kept in any field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((View) bindings[3]), ((ImageView) bindings[1]));
        // The value is replaced by 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        this.icon.setTag((Object) null);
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
            // Bit 2 forces a redraw. It falls inside mask 3, tested in executeBindings, just like
            // the checked bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 5 is accepted and handed to setChecked. Other ids return false without touching
        // state.
        if (5 != variableId) {
            return false;
        }
        setChecked((Boolean) variable);
        return true;
    }

    @Override
    public final void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Context context;
        int drawableRes;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean checked = this.mChecked;
        Drawable drawable = null;
        // Mask 3 is bit 1 (flag changed) or bit 2 (redraw all). After setChecked alone, dirtyFlags
        // is 1 and 1 & 3 = 1, so the icon is redrawn.
        long checkedDirty = dirtyFlags & 3;
        if (checkedDirty != 0) {
            // safeUnbox turns a null flag into false, so null shows the plain flash icon.
            boolean unbox = ViewDataBinding.safeUnbox(checked);
            if (checkedDirty != 0) {
                if (unbox) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Icon drawable depends on the checked state
            if (unbox) {
                context = this.icon.getContext();
                drawableRes = R.drawable.ic_flash_full;
            } else {
                context = this.icon.getContext();
                drawableRes = R.drawable.ic_flash;
            }
            drawable = AppCompatResources.getDrawable(context, drawableRes);
        }
        // This uses the same mask as the branch above, so the drawable is applied only on a pass
        // where it was resolved.
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, drawable);
        }
    }
}
