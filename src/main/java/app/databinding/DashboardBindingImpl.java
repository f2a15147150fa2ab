/*
 * Fills five count text views on the dashboard from the DashboardState held in the view model's
 * LiveData. mapBindings gathers the views once, slots 1 to 5 by their binding tags and slots 6 to
 * 23 by id, and the constructor hands seven of them to the base class. setViewModel, a LiveData
 * value change and invalidateAll each set a bit in dirtyFlags and ask for a rebind.
 * executeBindings snapshots and clears those bits, re-observes the state LiveData and writes the
 * five strings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.lanravik.sentinel.R;
import com.lanravik.sentinel.state.DashboardState;
import com.lanravik.sentinel.viewmodel.DashboardViewModel;

public final class DashboardBindingImpl extends DashboardBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only ids listed here are looked up by id; the root and the five count views carry binding
    // tags and are absent from the table.
    sViewsWithIds.put(R.id.status_header_barrier, 6);
    sViewsWithIds.put(R.id.guard_text, 7);
    sViewsWithIds.put(R.id.guard_icon, 8);
    sViewsWithIds.put(R.id.alert_layout, 9);
    sViewsWithIds.put(R.id.visitors_logs_layout, 10);
    sViewsWithIds.put(R.id.inside_visitor_divider, 11);
    sViewsWithIds.put(R.id.bottom_divider, 12);
    sViewsWithIds.put(R.id.alert_icon, 13);
    sViewsWithIds.put(R.id.regular_visitors_layout, 14);
    sViewsWithIds.put(R.id.divider, 15);
    sViewsWithIds.put(R.id.regular_visitors_divider, 16);
    sViewsWithIds.put(R.id.section_header_barrier, 17);
    sViewsWithIds.put(R.id.vehicle_logs_layout, 18);
    sViewsWithIds.put(R.id.vehicle_icon, 19);
    sViewsWithIds.put(R.id.vehicle_layout, 20);
    sViewsWithIds.put(R.id.divider_vehicle, 21);
    sViewsWithIds.put(R.id.inside_visitor_icon, 22);
    sViewsWithIds.put(R.id.vehicle_header_barrier, 23);
  }

  /**
   * Bit 1 is a state LiveData change, bit 2 a new view model and bit 4 invalidateAll; the
   * constructor replaces the initial -1 with 4.
   */
  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final TextView mboundView1;
  @NonNull
  public final TextView mboundView2;
  @NonNull
  public final TextView mboundView3;
  @NonNull
  public final TextView mboundView4;
  @NonNull
  public final TextView mboundView5;

  public DashboardBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private DashboardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The base class receives slots 15, 0, 19, 10, 20, 9 and 14 in its constructor order. The
    // mapping is by index, so changing the id table above shifts which view each field gets.
    super(bindingComponent, root, (MaterialButton) bindings[15], (ConstraintLayout) bindings[0], (LinearLayout) bindings[19], (LinearLayout) bindings[10], (LinearLayout) bindings[20], (LinearLayout) bindings[9], (LinearLayout) bindings[14]);
    // The tags mapBindings used to locate these views are cleared once the references are held.
    this.contentLayout.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable final DashboardViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    // 30 is the id that setVariable routes to setViewModel, so observers of the viewModel property
    // are told about the swap.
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
    java.lang.String stateRegularVisitorsInsideCount = null;
    DashboardState state = null;
    java.lang.String stateInsideVisitorCount = null;
    java.lang.String stateGuardApprovalCount = null;
    java.lang.String statePreApprovalCount = null;
    java.lang.String stateCommercialVehicleCount = null;
    LiveData<DashboardState> viewModelState = null;
    final DashboardViewModel viewModel = this.mViewModel;

    // Any of the three bits re-reads the whole state; nothing is tracked per field, so all five
    // texts are rewritten together.
    if((dirtyFlags & 7L) != 0) {
      if(viewModel != null) {
        // read viewModel.dashboardState
        viewModelState = viewModel.getState();
      }
      // Called even when viewModelState is null, so the observer on a previous view model's
      // LiveData in slot 0 is dropped.
      updateLiveDataRegistration(0, viewModelState);

      if(viewModelState != null) {
        // read viewModel.state.getValue()
        state = viewModelState.getValue();
      }

      // A null state leaves every count null, and the setText calls below then pass null to all
      // five views.
      if(state != null) {
        // read state.regularVisitorsInsideCount
        stateRegularVisitorsInsideCount = state.getRegularVisitorsInsideCount();
        // read state.commercialVehicleCount
        stateCommercialVehicleCount = state.getCommercialVehicleCount();
        // read state.guardApprovalCount
        stateGuardApprovalCount = state.getGuardApprovalCount();
        // read state.preApprovalCount
        statePreApprovalCount = state.getPreApprovalCount();
        // read state.insideVisitorCount
        stateInsideVisitorCount = state.getInsideVisitorCount();
      }
    }
    if((dirtyFlags & 7L) != 0) {
      // Views 1 to 5 receive, in order, inside visitors, guard approvals, regular visitors inside,
      // commercial vehicles and pre-approvals.
      TextViewBindingAdapter.setText(this.mboundView1, stateInsideVisitorCount);
      TextViewBindingAdapter.setText(this.mboundView2, stateGuardApprovalCount);
      TextViewBindingAdapter.setText(this.mboundView3, stateRegularVisitorsInsideCount);
      TextViewBindingAdapter.setText(this.mboundView4, stateCommercialVehicleCount);
      TextViewBindingAdapter.setText(this.mboundView5, statePreApprovalCount);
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
      setViewModel((DashboardViewModel) variable);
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
        return onChangeViewModelState((LiveData<DashboardState>) object, fieldId);
      default:
        return false;
    }
  }

  /**
   * Only fieldId 0, the LiveData value, sets bit 1 and returns true, so the base class schedules a
   * rebind.
   */
  private boolean onChangeViewModelState(final LiveData<DashboardState> viewModelState, final int fieldId) {
    if(fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
}
