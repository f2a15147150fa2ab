/*
 * Shows two strings as one line of text. setVariable stores either string, sets its dirty bit and
 * requests a rebind, and executeBindings later joins them into the text view. The dirty word and
 * the two string fields are shared between those calls. The word is read and reset under the
 * binding's lock so each change is applied once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;

public final class TitleSubtitleBindingImpl extends BaseTextBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only flatIcon is found by id, in slot 2; slot 1 is the tagged text view handed to the
        // superclass, and slot 0 is the root card.
        sViewsWithIds.put(R.id.flatIcon, 2);
    }
    public long mDirtyFlags = -1L;

    public TitleSubtitleBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TitleSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; bits 0x1 and 0x2 are set by setVariable for the
                // secondary and primary strings.
                mDirtyFlags = 0x4L;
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
        // Variable id 25 sets the secondary string and id 2 the primary one; any other id stores
        // nothing and returns false.
        if (25 == variableId) {
            this.secondaryText = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.primaryText = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setVariable arriving during the bind
        // sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String primaryText = this.primaryText;
        java.lang.String textViewSecondaryTextPrimaryText = null;

        // Mask 0x7 covers both strings and full invalidation, so any change rebuilds the whole
        // text. For example, primary Gate and secondary North give Gate - North, and a null string
        // appears as null through Java concatenation.
        if ((dirtyFlags & 0x7L) != 0) {
                textViewSecondaryTextPrimaryText = ((primaryText) + (" - "))
                        + (secondaryText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewSecondaryTextPrimaryText);
        }
    }
}
