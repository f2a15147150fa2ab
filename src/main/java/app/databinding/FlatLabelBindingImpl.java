/*
 * Binds one bound object's description, flat and image URL to a title text, a "Flat: ..." subtitle
 * and a rounded avatar image. setVariable stores the object and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and each asks for a rebind. executeBindings then takes and clears the bits under
 * the object lock and, when either bit is set, reads the three getters and pushes the values into
 * the views. No observable fields are watched, so the views change only after one of those two
 * calls.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FlatLabelBindingImpl extends VisitorSummaryBinding {

  public FlatLabelBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // Four binding slots, no include layouts and no id map: slot 0 is the root, 1 the avatar, 2
    // the subtitle and 3 the title, all found through their layout tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private FlatLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        );
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    androidx.constraintlayout.widget.ConstraintLayout oldRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    oldRoot.setTag(null);
    this.avatarImage.setTag(null);
    this.setRootTag(root);
    // This runs after the field initializer has set every dirty bit, and it narrows them to 0x2 so
    // the first executeBindings fills all three views.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // 3 is the binding variable id of the fragment
    if (3 == variableId) {
      this.fragment = (com.lanravik.sentinel.ui.fragment.GatePassModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
      mDirtyFlags = 0;
    }
    com.lanravik.sentinel.ui.fragment.GatePassModel fragment = this.fragment;
    java.lang.String fragmentFlat = null;
    java.lang.String fragmentDesc = null;
    java.lang.String fragmentImageUrl = null;
    java.lang.String flatLabel = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (fragment != null) {
          // read fragment.flat
          fragmentFlat = fragment.getFlat();
          // read fragment.desc
          fragmentDesc = fragment.getDesc();
          // read fragment.imageUrl
          fragmentImageUrl = fragment.getImageUrl();
        }

        // A missing object gives null for all values. A present one with a null flat still yields
        // "Flat: null" through string concatenation, and a flat of "B-204" yields "Flat: B-204".
        flatLabel = (fragment != null) ? ("Flat: " + fragmentFlat) : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, fragmentDesc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, flatLabel);
        com.lanravik.sentinel.util.BindingAdapters.loadImageUrl(this.avatarImage, fragmentImageUrl);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

}
