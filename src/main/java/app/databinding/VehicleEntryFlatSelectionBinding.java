/*
 * Binds the vehicle-entry flat-selection screen to a view model whose flatSelectionState LiveData
 * supplies a vehicle image URI, a vehicle number and a selected cab provider. setViewModel stores
 * the model, sets bit 0x2 and schedules a rebind. executeBindings then registers an observer on
 * the model's LiveData as local field 0, so later value changes arrive through onFieldChange, set
 * bit 0x1 and trigger another pass. Each pass reads the current state down a null-checked chain
 * and hands the provider image, vehicle image, provider name and vehicle number to their views
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.sentinel.R;

public final class VehicleEntryFlatSelectionBinding extends FlatSelectionBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only slots 5 to 17 are listed by id; slots 0 to 4 carry binding tags instead, and the
    // constructor clears those tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 5);
    sViewsWithIds.put(R.id.guideline_end, 6);
    sViewsWithIds.put(R.id.view_vehicle_entry, 7);
    sViewsWithIds.put(R.id.ivCarIcon, 8);
    sViewsWithIds.put(R.id.view_select_flats, 9);
    sViewsWithIds.put(R.id.ic_flat, 10);
    sViewsWithIds.put(R.id.tvFlatSection, 11);
    sViewsWithIds.put(R.id.ivArrowIcon, 12);
    sViewsWithIds.put(R.id.rvFlatInfo, 13);
    sViewsWithIds.put(R.id.viewEntryButtonSection, 14);
    sViewsWithIds.put(R.id.btnEntry, 15);
    sViewsWithIds.put(R.id.groupEntryBtn, 16);
    sViewsWithIds.put(R.id.groupSelectFlat, 17);
  }

  public VehicleEntryFlatSelectionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  // The views are mapped first so they can be handed to the superclass constructor
  private VehicleEntryFlatSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 5 to 12 and 14 are mapped but not kept by this binding; only slots 1 to 4, 13 and 15
    // to 17 reach the superclass.
    super(bindingComponent, root, (MaterialButton) bindings[15], (Group) bindings[16],
        (Group) bindings[17], (ImageView) bindings[2], (ShapeableImageView) bindings[1],
        (EpoxyRecyclerView) bindings[13], (TextView) bindings[3], (TextView) bindings[4]);
    this.image.setTag(null);
    this.photo.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.hint.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate bit and is part of the 0x7 mask, so the first pass reads the state
        // and registers the observer even before a view model is set.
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
    // Only id 30 is accepted, and it goes through setViewModel so the same flag and notification
    // steps apply.
    if (30 == variableId) {
      setViewModel((com.lanravik.sentinel.viewmodel.VehicleEntryWithFlatSelectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable com.lanravik.sentinel.viewmodel.VehicleEntryWithFlatSelectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the flatSelectionState LiveData registered in executeBindings; no other
    // field is observed, so every other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFlatSelectionState((androidx.lifecycle.LiveData<com.lanravik.sentinel.state.VehicleEntryFlatSelectionState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFlatSelectionState(androidx.lifecycle.LiveData<com.lanravik.sentinel.state.VehicleEntryFlatSelectionState> ViewModelFlatSelectionState, int fieldId) {
    // field id 0 stands for any change of the observed value
    if (fieldId == 0) {
      synchronized(this) {
        // Returning true after setting bit 0x1 is what makes the data binding library schedule a
        // rebind for the new state.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags under the lock means a LiveData or view-model change that
      // arrives mid-pass sets a fresh bit and gets its own rebind.
      mDirtyFlags = 0;
    }
    com.lanravik.sentinel.state.VehicleEntryFlatSelectionState currentValViewModelFlatSelectionStateState = null;
    android.net.Uri currentValViewModelFlatSelectionStateStateVehicleImage = null;
    java.lang.String currentValViewModelFlatSelectionStateStateVehicleNumber = null;
    com.lanravik.network.model.CompanyList currentValViewModelFlatSelectionStateStateSelectedCabProvider = null;
    int currentValViewModelFlatSelectionStateStateSelectedCabProviderImage = 0;
    java.lang.String currentValViewModelFlatSelectionStateStateSelectedCabProviderCompanyName = null;
    androidx.lifecycle.LiveData<com.lanravik.sentinel.state.VehicleEntryFlatSelectionState> viewModelFlatSelectionState = null;
    com.lanravik.sentinel.viewmodel.VehicleEntryWithFlatSelectionViewModel viewModel = mViewModel;

    // Mask 0x7 means any change, whether to the view model, the state value or through invalidate,
    // recomputes all four outputs; nothing narrower is tracked.
    if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.flatSelectionState
                    viewModelFlatSelectionState = viewModel.getFlatSelectionState();
                }
                // Registration runs even when the view model or its LiveData is null, so switching
                // models moves the observer to the new LiveData, and null drops the old one.
                updateLiveDataRegistration(0, viewModelFlatSelectionState);

                if (viewModelFlatSelectionState != null) {
                    // read viewModel.flatSelectionState.getValue()
                    currentValViewModelFlatSelectionStateState = viewModelFlatSelectionState.getValue();
                }

                // With no state value every output keeps its default: null texts, a null URI and
                // image resource 0.
                if (currentValViewModelFlatSelectionStateState != null) {
                    // read viewModel.flatSelectionState.getValue().selectedCabProvider
                    currentValViewModelFlatSelectionStateStateSelectedCabProvider = currentValViewModelFlatSelectionStateState.getSelectedCabProvider();
                    // read viewModel.flatSelectionState.getValue().vehicleImage
                    currentValViewModelFlatSelectionStateStateVehicleImage = currentValViewModelFlatSelectionStateState.getVehicleImage();
                    // read viewModel.flatSelectionState.getValue().vehicleNumber
                    currentValViewModelFlatSelectionStateStateVehicleNumber = currentValViewModelFlatSelectionStateState.getVehicleNumber();
                }

                // A state with no selected cab provider leaves the resource at 0 and the name
                // null, so the hint is cleared while the vehicle image and number can still show.
                if (currentValViewModelFlatSelectionStateStateSelectedCabProvider != null) {
                    // read viewModel.flatSelectionState.getValue().selectedCabProvider.image
                    currentValViewModelFlatSelectionStateStateSelectedCabProviderImage = currentValViewModelFlatSelectionStateStateSelectedCabProvider.getImage();
                    // read viewModel.flatSelectionState.getValue().selectedCabProvider.companyName
                    currentValViewModelFlatSelectionStateStateSelectedCabProviderCompanyName = currentValViewModelFlatSelectionStateStateSelectedCabProvider.getCompanyName();
                }
    }
    // This uses the same 0x7 mask as above, so the four views are always written together from the
    // values just computed.
    if ((dirtyFlags & 0x7L) != 0) {
            com.lanravik.sentinel.util.BindingAdapters.loadImageResource(this.image, currentValViewModelFlatSelectionStateStateSelectedCabProviderImage);
            com.lanravik.sentinel.util.BindingAdapters.loadImageUri(this.photo, currentValViewModelFlatSelectionStateStateVehicleImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hint, currentValViewModelFlatSelectionStateStateSelectedCabProviderCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, currentValViewModelFlatSelectionStateStateVehicleNumber);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.flatSelectionState
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
