/*
 * Concrete binding that stores a text string and a click listener set by variable id, records
 * which of them changed in a bit mask, and applies only those changes on the next rebind.
 * setVariable and invalidateAll mark bits and request a rebind. executeBindings takes and clears
 * the mask under the lock, then puts the listener on the root layout and the text on the label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ClickableTextBindingImpl extends ClickableTextBinding {

    /**
     * Dirty bits: 1 means the text changed, 2 means the click listener changed, and 4 means
     * everything must be redrawn. Reads and writes are guarded by synchronizing on this.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout root;

    public ClickableTextBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills two slots: 0 for the root ConstraintLayout and 1 for the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ClickableTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[1]));
        this.mDirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        this.label.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.mText;
        View.OnClickListener onClickListener = this.mClickListener;
        // Mask 5 picks the text bit or the redraw-all bit. After setVariable(2, ...) the mask is
        // 1, so only the text is set. After invalidateAll it is 4, so both masks match.
        long textDirty = 5 & dirtyFlags;
        long clickListenerDirty = dirtyFlags & 6;
        if (clickListenerDirty != 0) {
            this.root.setOnClickListener(onClickListener);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 2 (text) and 9 (click listener) are accepted. Any other id leaves state
        // untouched and returns false.
        if (2 == variableId) {
            this.mText = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else if (9 != variableId) {
            return false;
        } else {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        return true;
    }
}
