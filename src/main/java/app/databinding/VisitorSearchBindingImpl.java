/*
 * Turns a tap on the search bar's icon into a reset of the view model's search state. The
 * constructor creates one ClickCallback with source id 1 that calls back into this class, and
 * executeBindings attaches it to the icon. At click time the callback reads the current view model
 * and replaces its state LiveData value with a copy made by copy("", false).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.lanravik.sentinel.R;
import com.lanravik.sentinel.state.VisitorSearchState;
import com.lanravik.sentinel.viewmodel.VisitorSearchViewModel;

import app.generated.callback.ClickCallback;

public final class VisitorSearchBindingImpl extends VisitorSearchBaseBinding implements ClickCallback.Listener {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the EditText is found by id; the root at slot 0 and the icon at slot 1 are found by
    // binding tags.
    sViewsWithIds.put(R.id.searchInput, 2);
  }

  @Nullable
  public final ClickCallback mCallback1;

  /**
   * Bit 1 marks a new view model and bit 2 invalidateAll; executeBindings acts only on bit 2.
   */
  public long dirtyFlags = -1L;

  public VisitorSearchBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private VisitorSearchBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (EditText) bindings[2]);
    this.iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // The callback is created before invalidateAll, so it already exists when the first
    // executeBindings attaches it.
    this.mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void _internalCallbackOnClick(final int sourceId) {
    // localize variables for thread safety
    final VisitorSearchViewModel viewModel = this.mViewModel;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = viewModel != null;
    // With no view model the click does nothing. Because the view model is read at click time,
    // replacing it needs no listener rebind.
    if(viewModelJavaLangObjectNull) {
      final MutableLiveData<VisitorSearchState> viewModelState = viewModel.getState();

      // A null current value is set back as null instead of being copied.
      final VisitorSearchState viewModelStateValue = viewModelState.getValue();

      // clear the query text
      viewModelState.setValue(viewModelStateValue != null ? viewModelStateValue.copy("", false) : null);
    }
  }

  @Override
  public void setViewModel(@Nullable final VisitorSearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll's bit 2 reattaches the listener; setViewModel's bit 1 does not, since the
    // callback reads mViewModel itself.
    if((dirtyFlags & 2L) != 0) {
      this.iconView.setOnClickListener(mCallback1);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if(30 == variableId) {
      setViewModel((VisitorSearchViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
}
