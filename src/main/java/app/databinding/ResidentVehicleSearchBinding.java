/*
 * Binds the resident vehicle search layout to a ResidentVehicleSearchViewModel: it shows the view
 * model's ResidentInfoState in the layout's views and writes text edits back into that state. The
 * constructor maps the inflated views, hands slots 1 to 14 to the superclass and calls
 * invalidateAll. invalidateAll sets pendingFlags to 8, while setViewModel and the two LiveData
 * slots OR in bits 4, 1 and 2 under the object lock and ask for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the view groups whose masks they hit. The five
 * InverseBindingListener fields carry text from the input views back into the current state value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanravik.sentinel.state.ResidentInfoState;
import com.lanravik.sentinel.viewmodel.ResidentVehicleSearchViewModel;
import com.lanravik.sentinel.R;

public final class ResidentVehicleSearchBinding extends VehicleSearchBinding {

  /**
   * Ids listed here fill slots 15 to 29, after root slot 0 and the fourteen views handed to the
   * superclass in slots 1 to 14, so mapBindings is asked for 30 slots (0 to 29).
   */
  @Nullable
  public static final SparseIntArray viewIdMap;

  /**
   * Dirty bits: 1 and 2 for LiveData slots 0 and 1, 4 for a new view model, 8 for a full
   * invalidation. The initial -1 (all bits set) is replaced by 8 when the constructor calls
   * invalidateAll, before any binding pass runs.
   */
  public long pendingFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.guideline_start, 15);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.guideline_end, 16);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.view_search_by, 17);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.tvSearchByText, 18);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.textInputSelectOptionDropDown, 19);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.viewResidentInfo, 20);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.userIcon, 21);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.ivFlatIcon, 22);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.view_divider, 23);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.ivCheckInDurationIcon, 24);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.tvReliveTimeSection, 25);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.guideline_middle, 26);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.guideline_middle_40_percent, 27);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.ivTotalDurationIcon, 28);
    ResidentVehicleSearchBinding.viewIdMap.put(R.id.tvTotalTimeSection, 29);
  }

  public ResidentVehicleSearchBinding(@NonNull View rootView,
      @Nullable DataBindingComponent bindingComponent) {
    // mapBindings walks rootView and fills a 30-slot array, using viewIdMap for plain ids. The
    // private constructor then casts each slot, so a layout whose view at a slot has another type
    // fails there with ClassCastException.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 30, null, viewIdMap));
  }

  private ResidentVehicleSearchBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Argument order follows the superclass constructor's parameters, not slot order.
    super(bindingComponent, rootView, ((TextInputLayout) bindings[4]),
    ((TextInputLayout) bindings[6]),
    ((AutoCompleteTextView) bindings[1]),
    ((AutoCompleteTextView) bindings[3]),
    ((AutoCompleteTextView) bindings[5]),
    ((AutoCompleteTextView) bindings[7]),
    ((TextInputEditText) bindings[9]),
    ((Group) bindings[14]),
    ((TextInputLayout) bindings[2]),
    ((TextInputLayout) bindings[8]),
    ((TextView) bindings[11]),
    ((TextView) bindings[10]),
    ((TextView) bindings[12]),
    ((TextView) bindings[13])
    );
    // Clears the tag that marked each bound view in the inflated layout, now that the view is held
    // in a field; the root ConstraintLayout in slot 0 is cleared as well.
    this.plateLayout.setTag(null);
    this.makeLayout.setTag(null);
    this.makeInput.setTag(null);
    this.modelInput.setTag(null);
    this.colorInput.setTag(null);
    this.typeInput.setTag(null);
    this.plateInput.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.filterGroup.setTag(null);
    this.colorLayout.setTag(null);
    this.typeLayout.setTag(null);
    this.plateLabel.setTag(null);
    this.makeLabel.setTag(null);
    this.colorLabel.setTag(null);
    this.typeLabel.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the
        // view; invalidateAll then schedules the first full pass.
        setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, because 8 alone already selects every block in executeBindings: 8
    // lies inside masks 0xd, 0xe and 0x8.
    synchronized(this) {
        pendingFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from any change until the next executeBindings, which zeroes the flags.
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 30 is the only variable this layout accepts, and any other id returns false. A value of
    // another type throws ClassCastException in the cast.
    if (30 == variableId) {
      setViewModel((ResidentVehicleSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ResidentVehicleSearchViewModel ViewModel) {
    // Bit 4 makes the next pass reread both state blocks (masks 0xd and 0xe) but not reattach the
    // text watchers (mask 0x8).
    this.mViewModel = ViewModel;
    synchronized(this) {
      pendingFlags |= 4;
    }
    // Informs callbacks registered on this binding for property 30; the rebind request that
    // follows schedules the pass that reads the new view model.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 from the
    // 0xd block and 1 from the 0xe block. A true return tells the base class a rebind is needed,
    // and unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUserState((LiveData<ResidentInfoState>) object, fieldId);
      case 1 :
        return onChangeViewModelResidentInfoState((LiveData<ResidentInfoState>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 observes viewModel.getResidentInfoState(), the same LiveData as slot 1, so an emission
   * seen by both sets bits 1 and 2 together. A LiveData change arrives with fieldId 0, and other
   * field ids are ignored.
   */
  private boolean onChangeViewModelUserState(LiveData<ResidentInfoState> ViewModelUserState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Example: bit 2 alone gives dirtyFlags 2, so 2 & 0xd is 0 and 2 & 0xe is 2. Only the five input
   * texts are refreshed, and the visibilities and labels keep their values.
   */
  private boolean onChangeViewModelResidentInfoState(
      LiveData<ResidentInfoState> ViewModelResidentInfoState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshots and clears the flags in one locked step, so a change arriving during this pass
    // sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    // Defaults apply when the view model, its LiveData or the LiveData's value is null:
    // visibilities fall back to 0, which is View.VISIBLE, and texts fall back to null.
    int viewModelResidentInfoStateOwnerSectionVisibility = 0;
    int viewModelResidentInfoStateParkingSectionVisibility = 0;
    int viewModelResidentInfoStateResidentInfoSectionVisibility = 0;
    int viewModelResidentInfoStateFlatSectionVisibility = 0;
    int viewModelResidentInfoStateVehicleSectionVisibility = 0;
    java.lang.String viewModelResidentInfoStateUserName = null;
    java.lang.String viewModelResidentInfoStateVehicleCount = null;
    java.lang.String viewModelResidentInfoStateParkingSpaceCount = null;
    java.lang.String viewModelResidentInfoStateFlatCount = null;
    java.lang.String viewModelResidentInfoStateSelectedOption = null;
    java.lang.String viewModelResidentInfoStateSelectFlatText = null;
    java.lang.String viewModelResidentInfoStateSelectedOwner = null;
    java.lang.String viewModelResidentInfoStateSelectedParkingNo = null;
    java.lang.String viewModelResidentInfoStateSelectedVehicleNo = null;
    ResidentVehicleSearchViewModel viewModel = this.mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is bits 1, 4 and 8: slot 0 changed, a new view model, or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
                    LiveData<ResidentInfoState> viewModelResidentInfoState = null;
                    ResidentInfoState viewModelResidentInfoStateGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.residentInfoState
                        viewModelResidentInfoState = viewModel.getResidentInfoState();
                    }
            // Runs even when the LiveData is null, so swapping or clearing the view model drops
            // the old slot-0 observer. Updates are observed only while the binding has a lifecycle
            // owner.
            updateLiveDataRegistration(0, viewModelResidentInfoState);

                    if (viewModelResidentInfoState != null) {
                        // read viewModel.residentInfoState.value
                        viewModelResidentInfoStateGetValue = viewModelResidentInfoState.getValue();
                    }


                    // These nine values feed the five visibilities and four labels written under
                    // the same mask below.
                    if (viewModelResidentInfoStateGetValue != null) {
                        viewModelResidentInfoStateOwnerSectionVisibility = viewModelResidentInfoStateGetValue.getOwnerSectionVisibility();
                        viewModelResidentInfoStateResidentInfoSectionVisibility = viewModelResidentInfoStateGetValue.getResidentInfoSectionVisibility();
                        viewModelResidentInfoStateFlatSectionVisibility = viewModelResidentInfoStateGetValue.getFlatSectionVisibility();
                        viewModelResidentInfoStateUserName = viewModelResidentInfoStateGetValue.getUserName();
                        viewModelResidentInfoStateVehicleCount = viewModelResidentInfoStateGetValue.getVehicleCount();
                        viewModelResidentInfoStateParkingSectionVisibility = viewModelResidentInfoStateGetValue.getParkingSectionVisibility();
                        viewModelResidentInfoStateParkingSpaceCount = viewModelResidentInfoStateGetValue.getParkingSpaceCount();
                        viewModelResidentInfoStateFlatCount = viewModelResidentInfoStateGetValue.getFlatCount();
                        viewModelResidentInfoStateVehicleSectionVisibility = viewModelResidentInfoStateGetValue.getVehicleSectionVisibility();
                    }
        }
        // 0xe is bits 2, 4 and 8: slot 1 changed, a new view model, or a full invalidation. The
        // LiveData and its value are read again here rather than shared with the block above.
        if ((dirtyFlags & 0xeL) != 0) {
                    LiveData<ResidentInfoState> viewModelResidentInfoState = null;
                    ResidentInfoState viewModelResidentInfoStateGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.residentInfoState
                        viewModelResidentInfoState = viewModel.getResidentInfoState();
                    }
            // Registers the same LiveData in slot 1, so its emissions also reach
            // onChangeViewModelResidentInfoState.
            updateLiveDataRegistration(1, viewModelResidentInfoState);

                    if (viewModelResidentInfoState != null) {
                        // read viewModel.residentInfoState.value
                        viewModelResidentInfoStateGetValue = viewModelResidentInfoState.getValue();
                    }


                    if (viewModelResidentInfoStateGetValue != null) {
                        viewModelResidentInfoStateSelectFlatText = viewModelResidentInfoStateGetValue.getSelectFlatText();
                        viewModelResidentInfoStateSelectedOption = viewModelResidentInfoStateGetValue.getSelectedOption();
                        viewModelResidentInfoStateSelectedOwner = viewModelResidentInfoStateGetValue.getSelectedOwner();
                        viewModelResidentInfoStateSelectedParkingNo = viewModelResidentInfoStateGetValue.getSelectedParkingNo();
                        viewModelResidentInfoStateSelectedVehicleNo = viewModelResidentInfoStateGetValue.getSelectedVehicleNo();
                    }
        }
    }
    // All reads finish before any view is written. With a null state this mask leaves every
    // section visible and passes null to the four labels.
    if ((dirtyFlags & 0xdL) != 0) {

        this.plateLayout.setVisibility(viewModelResidentInfoStateOwnerSectionVisibility);
        this.makeLayout.setVisibility(viewModelResidentInfoStateParkingSectionVisibility);
        this.filterGroup.setVisibility(viewModelResidentInfoStateResidentInfoSectionVisibility);
        this.colorLayout.setVisibility(viewModelResidentInfoStateFlatSectionVisibility);
        this.typeLayout.setVisibility(viewModelResidentInfoStateVehicleSectionVisibility);
        TextViewBindingAdapter.setText(this.plateLabel, viewModelResidentInfoStateFlatCount);
        TextViewBindingAdapter.setText(this.makeLabel, viewModelResidentInfoStateUserName);
        TextViewBindingAdapter.setText(this.colorLabel, viewModelResidentInfoStateParkingSpaceCount);
        TextViewBindingAdapter.setText(this.typeLabel, viewModelResidentInfoStateVehicleCount);
    }
    // These five inputs are the two-way fields: the values pushed here are the ones the inverse
    // listeners below write back.
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.makeInput, viewModelResidentInfoStateSelectedOption);
        TextViewBindingAdapter.setText(this.modelInput, viewModelResidentInfoStateSelectFlatText);
        TextViewBindingAdapter.setText(this.colorInput, viewModelResidentInfoStateSelectedOwner);
        TextViewBindingAdapter.setText(this.typeInput, viewModelResidentInfoStateSelectedParkingNo);
        TextViewBindingAdapter.setText(this.plateInput, viewModelResidentInfoStateSelectedVehicleNo);
    }
    // Only invalidateAll sets bit 8, so the after-text-changed watchers are attached once per full
    // invalidation, not on each state or view model change. The listener fields are already set,
    // because instance initializers run right after the superclass constructor and before
    // invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.makeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, selectedOptionListener);
        TextViewBindingAdapter.setTextWatcher(this.modelInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, selectFlatTextListener);
        TextViewBindingAdapter.setTextWatcher(this.colorInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, selectedOwnerListener);
        TextViewBindingAdapter.setTextWatcher(this.typeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, selectedParkingNoListener);
        TextViewBindingAdapter.setTextWatcher(this.plateInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, selectedVehicleNoListener);
    }
  }
  /**
   * Runs after each text change in makeInput: it reads the text as a String and stores it in
   * selectedOption of the current state value. The edit is dropped if the view model, its LiveData
   * or the value is null. The value object is changed in place, and setValue is not called on the
   * LiveData.
   */
  public final InverseBindingListener selectedOptionListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.residentInfoState.value.selectedOption
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(makeInput);
      ResidentVehicleSearchViewModel viewModel = ResidentVehicleSearchBinding.this.mViewModel;
      if (viewModel != null) {
        LiveData<ResidentInfoState> viewModelResidentInfoState = viewModel.getResidentInfoState();
        if (viewModelResidentInfoState != null) {
          ResidentInfoState viewModelResidentInfoStateGetValue = viewModelResidentInfoState.getValue();
          if (viewModelResidentInfoStateGetValue != null) {
            viewModelResidentInfoStateGetValue.setSelectedOption(callbackArg_0);
          }
        }
      }
    }
  };
  /**
   * Same path as selectedOptionListener, from modelInput's text into selectFlatText.
   */
  public final InverseBindingListener selectFlatTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.residentInfoState.value.selectFlatText
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(modelInput);
      ResidentVehicleSearchViewModel viewModel = ResidentVehicleSearchBinding.this.mViewModel;
      if (viewModel != null) {
        LiveData<ResidentInfoState> viewModelResidentInfoState = viewModel.getResidentInfoState();
        if (viewModelResidentInfoState != null) {
          ResidentInfoState viewModelResidentInfoStateGetValue = viewModelResidentInfoState.getValue();
          if (viewModelResidentInfoStateGetValue != null) {
            viewModelResidentInfoStateGetValue.setSelectFlatText(callbackArg_0);
          }
        }
      }
    }
  };
  /**
   * Same path as selectedOptionListener, from colorInput's text into selectedOwner.
   */
  public final InverseBindingListener selectedOwnerListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.residentInfoState.value.selectedOwner
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(colorInput);
      ResidentVehicleSearchViewModel viewModel = ResidentVehicleSearchBinding.this.mViewModel;
      if (viewModel != null) {
        LiveData<ResidentInfoState> viewModelResidentInfoState = viewModel.getResidentInfoState();
        if (viewModelResidentInfoState != null) {
          ResidentInfoState viewModelResidentInfoStateGetValue = viewModelResidentInfoState.getValue();
          if (viewModelResidentInfoStateGetValue != null) {
            viewModelResidentInfoStateGetValue.setSelectedOwner(callbackArg_0);
          }
        }
      }
    }
  };
  /**
   * Same path as selectedOptionListener, from typeInput's text into selectedParkingNo.
   */
  public final InverseBindingListener selectedParkingNoListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.residentInfoState.value.selectedParkingNo
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(typeInput);
      ResidentVehicleSearchViewModel viewModel = ResidentVehicleSearchBinding.this.mViewModel;
      if (viewModel != null) {
        LiveData<ResidentInfoState> viewModelResidentInfoState = viewModel.getResidentInfoState();
        if (viewModelResidentInfoState != null) {
          ResidentInfoState viewModelResidentInfoStateGetValue = viewModelResidentInfoState.getValue();
          if (viewModelResidentInfoStateGetValue != null) {
            viewModelResidentInfoStateGetValue.setSelectedParkingNo(callbackArg_0);
          }
        }
      }
    }
  };
  /**
   * Same path as selectedOptionListener, from plateInput's text into selectedVehicleNo.
   */
  public final InverseBindingListener selectedVehicleNoListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.residentInfoState.value.selectedVehicleNo
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(plateInput);
      ResidentVehicleSearchViewModel viewModel = ResidentVehicleSearchBinding.this.mViewModel;
      if (viewModel != null) {
        LiveData<ResidentInfoState> viewModelResidentInfoState = viewModel.getResidentInfoState();
        if (viewModelResidentInfoState != null) {
          ResidentInfoState viewModelResidentInfoStateGetValue = viewModelResidentInfoState.getValue();
          if (viewModelResidentInfoStateGetValue != null) {
            viewModelResidentInfoStateGetValue.setSelectedVehicleNo(callbackArg_0);
          }
        }
      }
    }
  };
}
