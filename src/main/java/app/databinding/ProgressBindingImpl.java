/*
 * Binds a progress layout whose progress bar and label receive no data. It maps the views, tags
 * the root and keeps a single dirty bit that each binding pass clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.lanravik.sentinel.R;

public final class ProgressBindingImpl extends EmptyBaseBinding {

  public long mDirtyFlags = -1;

  /**
   * The progress bar and label take slots 1 and 2 but are not kept as fields. The root layout is
   * slot 0.
   */
  public static final SparseIntArray sViewIndexes;
  static {
    sViewIndexes = new SparseIntArray();
    sViewIndexes.put(R.id.progressBar, 1);
    sViewIndexes.put(R.id.text_progress_bar, 2);
  }

  public ProgressBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
    // Three slots are needed: the root plus the two mapped IDs.
    this(component, root, mapBindings(component, root, 3, null, sViewIndexes));
  }
  private ProgressBindingImpl(@Nullable DataBindingComponent component, View root,
      @NonNull Object[] bindings) {
    super(component, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit makes hasPendingBindings true until executeBindings resets it.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
