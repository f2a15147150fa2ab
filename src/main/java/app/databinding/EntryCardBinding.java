/*
 * Binds a card that shows one EntryList item: an icon, a title and a click listener on the card.
 * setVariable stores the listener or the list, sets that variable's dirty bit and asks for a
 * rebind. executeBindings then copies and clears the bits under the lock and updates only the
 * views those bits touch. Nothing is observed, so a change inside an EntryList reaches the views
 * only when the list is set again or invalidateAll runs.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lanravik.sentinel.state.EntryList;

public final class EntryCardBinding extends EntryListBinding {

    @NonNull
    public final MaterialCardView card;
    // bit 1: click listener, bit 2: entry list, bit 4: rebind everything
    public long dirtyFlags;

    public EntryCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id table is passed, so all three slots (card, icon, title) are found through their
        // binding tags.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private EntryCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        dirtyFlags = -1L;
        // The tags used for slot lookup are cleared once each view is held in a field.
        iconView.setTag(null);
        card = ((MaterialCardView) bindings[0]);
        card.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        int iconRes = 0;
        EntryList entryList = mEntryList;
        java.lang.String title = null;
        // 6 is the entry-list bit plus the rebind-all bit. For example, after setVariable(3, list)
        // the flags are 2, and 2 & 6 is 2, so the icon and title are refreshed.
        long dirtyFlagsOrSwitchPrepared = dirtyFlags & 6;
        Drawable iconEntryRawDrawable = null;
        if (dirtyFlagsOrSwitchPrepared != 0) {
            if (entryList != null) {
                iconRes = entryList.getDrawableRes();
                title = entryList.getTitle();
            }
            iconEntryRawDrawable = ContextCompat.getDrawable(getRoot().getContext(), iconRes);
        }
        if (dirtyFlagsOrSwitchPrepared != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconEntryRawDrawable);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // 5 is the listener bit plus rebind-all. Setting only the listener gives flags of 1, which
        // skips the icon and title above and only reattaches the listener here.
        if ((dirtyFlags & 5) != 0) {
            this.card.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Unknown ids return false so the caller can tell the variable is not part of this layout.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16: click listener, 3: entry list
        if (16 == variableId) {
            mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else if (3 == variableId) {
            mEntryList = (EntryList) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
