/*
 * Binds a panel of two buttons and an image, handing the string given to setText to
 * BindingAdapters.loadImageUrl along with the image view. setText stores the value, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings later takes and clears the flags under the lock, then
 * calls the loader when bit 0x1 or the invalidate bit 0x2 is set. Construction maps the views from
 * the root, clears their binding tags and ends with invalidateAll, so the first pass always runs
 * the loader.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.lanravik.sentinel.R;

public final class ButtonPanelBinding extends TwoButtonBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // These views are found by id, and each number is its slot in the five-entry array from
    // mapBindings; slots 0 and 1 are left for the root layout and the image, whose tags are
    // cleared below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llButton, 2);
    sViewsWithIds.put(R.id.btnOk, 3);
    sViewsWithIds.put(R.id.btnCancel, 4);
  }

  public ButtonPanelBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // The views are mapped first so they can be handed to the superclass constructor
  private ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[4], (MaterialButton) bindings[3],
        (ImageView) bindings[1]);
    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
    if (21 == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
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
    java.lang.String currentValGetText = mText;
    // Mask 0x3 covers both text and invalidateAll, so the first pass after construction calls
    // loadImageUrl even if setText was never called.
    if ((dirtyFlags & 0x3L) != 0) {
      com.lanravik.sentinel.util.BindingAdapters.loadImageUrl(this.image, currentValGetText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): text
      flag 1 (0x2L): null
    flag mapping end*/
}
