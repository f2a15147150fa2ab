/*
 * Binds an OTP entry layout whose views carry no expressions. It locates four views by id or tag
 * and passes the OtpView up. It keeps a single dirty bit in the field named view, so the rebind
 * cycle has something to set and clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mukesh.OtpView;
import com.lanravik.sentinel.R;

public final class OtpInputBindingImpl extends OtpInputBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scan_reference_otp, 1);
    sViewsWithIds.put(R.id.scan_reference_title, 2);
    sViewsWithIds.put(R.id.otp_view, 3);
  }

  /**
   * invalidateAll sets it to 1 and executeBindings sets it back to 0; hasPendingBindings reports
   * whether it is nonzero.
   */
  public long view = -1L;

  public OtpInputBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private OtpInputBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slot 3 is otp_view from the id table; slot 0 is the root, found by tag.
    super(bindingComponent, root, (OtpView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.view = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(view != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      view = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
}
