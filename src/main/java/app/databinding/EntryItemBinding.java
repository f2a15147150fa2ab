/*
 * Binds a list-entry card. An EntryList supplies, through getDrawableRes and getTitle, the
 * drawable for the image and the text for the label, and a click listener is attached to the whole
 * card. Setting either variable sets its dirty bit and requests a rebind. executeBindings clears
 * the flags under the lock, resolves the drawable through the root view's context, and writes only
 * the views whose inputs changed. No ids are looked up, so all three views come from binding tags.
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

import com.google.android.material.card.MaterialCardView;
import com.lanravik.sentinel.state.EntryList;

public final class EntryItemBinding extends EpoxyLayoutEntryListingBinding {

  /**
   * Kept here because the superclass receives only the image and the label.
   */
  @NonNull
  public final MaterialCardView mboundView0;

  public EntryItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // With a null id map, slots 0 to 2 are filled purely from the binding tags on the card, image
    // and label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  // The views are mapped first so they can be handed to the superclass constructor
  private EntryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
    this.image.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (15 == variableId) {
      this.mClickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(15);
      super.requestRebind();
    }
    else if (3 == variableId) {
      this.mEntryList = (EntryList) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and reset inside the lock, so a setter that runs during this pass marks a
      // fresh bit and triggers another rebind instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String currentValEntryListTitle = null;
    int entryListDrawableRes = 0;
    com.lanravik.sentinel.state.EntryList entryList = mEntryList;
    Drawable entryListDrawable = null;
    android.view.View.OnClickListener clickListener = mClickListener;

    // Bit 0x2 (entryList) or 0x4 (invalidate) triggers this block; with a null list the title
    // stays null and the label is cleared.
    if ((dirtyFlags & 0x6L) != 0) {
                if (entryList != null) {
                    // read entryList.drawableRes
                    entryListDrawableRes = entryList.getDrawableRes();
                    // read entryList.title
                    currentValEntryListTitle = entryList.getTitle();
                }
                // read ContextCompat.getDrawable(root context, entryList.drawableRes)
                entryListDrawable = ContextCompat.getDrawable(getRoot().getContext(), entryListDrawableRes);
    }
    if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, entryListDrawable);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, currentValEntryListTitle);
    }
    // 0x5 is clickListener plus invalidate, so changing only entryList (0x2) skips reattaching the
    // listener.
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView0.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): entryList
      flag 2 (0x4L): null
    flag mapping end*/
}
