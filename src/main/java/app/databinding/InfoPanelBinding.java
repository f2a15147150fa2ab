/*
 * Wraps a panel layout and passes two of its views, the image in slot 3 and the text view in slot
 * 7, to the superclass, with no variables or expressions to bind. setVariable keeps nothing, and
 * executeBindings only resets the dirty flags. The binding's work therefore ends once the
 * constructor has mapped the views and cleared the root's tag.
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
import com.lanravik.sentinel.R;

public final class InfoPanelBinding extends FragmentPasscodeDialogBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // All seven child views are found by id into slots 1 to 7; slot 0 is the root layout, taken
    // from its tag, so eight slots are mapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.txt_title, 2);
    sViewsWithIds.put(R.id.img_cross, 3);
    sViewsWithIds.put(R.id.regularVisitorIcon, 4);
    sViewsWithIds.put(R.id.pleaseNoteTxt, 5);
    sViewsWithIds.put(R.id.pleaseNote2Txt, 6);
    sViewsWithIds.put(R.id.passcode, 7);
  }

  public InfoPanelBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // The views are mapped first so they can be handed to the superclass constructor
  private InfoPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only slots 3 and 7 reach the superclass; the other mapped views are not kept as fields here.
    super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[7]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Resetting the flags lets hasPendingBindings return false once the pending pass has run.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
