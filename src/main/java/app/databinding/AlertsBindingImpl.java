/*
 * Binds an alerts screen layout to an AlertsViewModel and fades a progress bar according to the
 * loading flag in the view model's LiveData state. mapBindings locates the views once into an
 * array, and the constructor hands them to the base class. setViewModel, a LiveData change
 * callback and invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, re-registers the state LiveData observer and
 * pushes the derived flag to the progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanravik.sentinel.state.AlertsState;
import com.lanravik.sentinel.util.BindingAdapters;
import com.lanravik.sentinel.viewmodel.AlertsViewModel;
import com.lanravik.sentinel.R;

public final class AlertsBindingImpl extends AlertsBinding {

  /**
   * Maps layout ids to slots in the bindings array, so mapBindings finds slots 2 through 8 by id;
   * slots 0 and 1 are found by their binding tags instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mcvSearchBar, 2);
    sViewsWithIds.put(R.id.constraintLayout, 3);
    sViewsWithIds.put(R.id.searchIcon, 4);
    sViewsWithIds.put(R.id.etSearch, 5);
    sViewsWithIds.put(R.id.iv_cross_icon, 6);
    sViewsWithIds.put(R.id.rvAlertList, 7);
    sViewsWithIds.put(R.id.noDataFound, 8);
  }

  /**
   * Bit 1 marks a state LiveData change, bit 2 a new view model and bit 4 a full invalidation.
   * Starting at -1 sets every bit until the constructor's invalidateAll replaces the value with 4.
   */
  public long dirtyFlags = -1L;

  public AlertsBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private AlertsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slots 8, 1 and 7 become the no-data image, the progress bar and the alert list. The tag
    // clears that follow remove the binding tags mapBindings used to find the root and the
    // progress bar.
    super(bindingComponent, root, (ImageView) bindings[8], (ProgressBar) bindings[1], (EpoxyRecyclerView) bindings[7]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable final AlertsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 2L;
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
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCAndroidxDatabindingViewDataBindingSafeUnboxViewModelCGetValueIsLoading = false;
    final AlertsViewModel viewModel = this.mViewModel;
    LiveData<AlertsState> viewModelState = null;
    AlertsState alertsState = null;
    boolean alertsStateIsLoading = false;

    // Mask 7 covers all three dirty bits, so any one of them re-reads the state.
    // updateLiveDataRegistration runs even with a null view model, so the LiveData of a replaced
    // or removed view model stops being observed in slot 0.
    if((dirtyFlags & 7L) != 0) {
      if(viewModel != null) {
        // read viewModel.alertsState
        viewModelState = viewModel.getAlertsState();
      }
      updateLiveDataRegistration(0, viewModelState);

      if(viewModelState != null) {
        // read viewModel.state.getValue()
        alertsState = viewModelState.getValue();
      }

      if(alertsState != null) {
        // read viewModel.state.getValue().isLoading()
        alertsStateIsLoading = alertsState.isLoading();
      }


      // read !viewModel.state.getValue().isLoading()
      androidxDatabindingViewDataBindingSafeUnboxViewModelCAndroidxDatabindingViewDataBindingSafeUnboxViewModelCGetValueIsLoading = !alertsStateIsLoading;
    }
    if((dirtyFlags & 7L) != 0) {
      // With no view model or no state value yet, alertsStateIsLoading stays false and true is
      // passed; a state whose isLoading() is true passes false.
      BindingAdapters.setAnimatedAlpha(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelCAndroidxDatabindingViewDataBindingSafeUnboxViewModelCGetValueIsLoading);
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
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if(30 == variableId) {
      setViewModel((AlertsViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelState((LiveData<AlertsState>) object, fieldId);
      default:
        return false;
    }
  }

  /**
   * Only fieldId 0, the LiveData value itself, sets bit 1 and returns true, which makes the base
   * class schedule a rebind; other ids are ignored.
   */
  private boolean onChangeViewModelState(final LiveData<AlertsState> viewModelState, final int fieldId) {
    if(fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
}
