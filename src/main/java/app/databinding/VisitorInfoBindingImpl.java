/*
 * Drives a visitor details edit screen from a view model's visitorLive LiveData and writes two
 * edited fields back into the held Visitor. setViewModel stores the view model and sets bit 0x2, a
 * LiveData change reported through onFieldChange sets bit 0x1, and invalidateAll sets bit 0x4.
 * executeBindings re-registers the LiveData observer, reads the current Visitor and fills seven
 * views. The two InverseBindingListener fields run when the dropdown or name input text changes,
 * and they call setState or setVehicleNumber on that same Visitor object; the text watchers that
 * call them are attached only when bit 0x4 is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.viewmodel.VisitorViewModel;

public final class VisitorInfoBindingImpl extends FragmentRegularVisitorDetailsEditBinding {
  /**
   * Maps layout view ids to binding slots 8 to 37. Slots 1 to 7 hold the views with data
   * expressions and are found by their layout tags instead.
   */
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  /**
   * Two-way binding callback for the dropdown text. It reads the current text and walks viewModel,
   * visitorLive and its value, stopping without effect at the first null, so edits made before a
   * view model or Visitor exists are dropped.
   */
  public InverseBindingListener stateListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.visitorLive.state: writes the edited text back through setState
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(visitorDropdown);
      // viewModel
      VisitorViewModel viewModel = VisitorInfoBindingImpl.this.mViewModel;
      // viewModel.visitorLive
      LiveData<Visitor> visitorLive = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.visitorLive != null
      boolean viewModelVisitorLiveJavaLangObjectNull = false;
      // viewModel.visitorLive.getValue()
      Visitor visitorLiveValue = null;
      // viewModel.visitorLive.getValue() != null
      boolean visitorLiveValueJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        visitorLive = viewModel.visitorLive;
        viewModelVisitorLiveJavaLangObjectNull = (visitorLive) != (null);
        if (viewModelVisitorLiveJavaLangObjectNull) {
          visitorLiveValue = visitorLive.getValue();
          visitorLiveValueJavaLangObjectNull = (visitorLiveValue) != (null);
          if (visitorLiveValueJavaLangObjectNull) {
            // This line sets no dirty bit and gives visitorLive no new value; the Visitor object
            // is changed in place.
            visitorLiveValue.setState(callbackArg_0);
          }
        }
      }
    }
  };
  /**
   * Works the same way as stateListener, but takes the text of nameInput and stores it as the
   * Visitor's vehicle number.
   */
  public InverseBindingListener vehicleNumberListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.visitorLive.vehicleNumber: writes the edited text back through setVehicleNumber
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
      // viewModel.visitorLive
      LiveData<Visitor> visitorLive = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      VisitorViewModel viewModel = VisitorInfoBindingImpl.this.mViewModel;
      // viewModel.visitorLive != null
      boolean viewModelVisitorLiveJavaLangObjectNull = false;
      // viewModel.visitorLive.getValue() != null
      boolean visitorLiveValueJavaLangObjectNull = false;
      // viewModel.visitorLive.getValue()
      Visitor visitorLiveValue = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        visitorLive = viewModel.visitorLive;
        viewModelVisitorLiveJavaLangObjectNull = (visitorLive) != (null);
        if (viewModelVisitorLiveJavaLangObjectNull) {
          visitorLiveValue = visitorLive.getValue();
          visitorLiveValueJavaLangObjectNull = (visitorLiveValue) != (null);
          if (visitorLiveValueJavaLangObjectNull) {
            visitorLiveValue.setVehicleNumber(callbackArg_0);
          }
        }
      }
    }
  };
  public VisitorInfoBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // Thirty-eight slots: slot 0 is the root ConstraintLayout, slots 1 to 7 are found by layout
    // tag, and slots 8 to 37 are found through VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, VIEW_IDS));
  }
  private VisitorInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 23 of the located views to the base class, each cast to the type the base constructor
    // expects. A slot holding a different view type would fail here with ClassCastException.
    super(bindingComponent, root
        , (android.widget.AutoCompleteTextView) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (com.google.android.material.card.MaterialCardView) bindings[18]
        , (android.widget.CheckBox) bindings[24]
        , (android.widget.ImageView) bindings[35]
        , (android.widget.ImageView) bindings[33]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (android.widget.RadioButton) bindings[21]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageButton) bindings[37]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.RadioGroup) bindings[19]
        , (android.widget.TextView) bindings[30]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RadioButton) bindings[20]
        , (android.widget.RadioButton) bindings[16]
        );
    // Clears the layout tags of the seven tag-located views and of the root once they have served
    // to find those views.
    this.visitorDropdown.setTag(null);
    this.nameInput.setTag(null);
    this.avatarImage.setTag(null);
    androidx.constraintlayout.widget.ConstraintLayout oldRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    oldRoot.setTag(null);
    this.hintText.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    this.setRootTag(root);
    // Replaces the all-ones value set by the field initializer with just 0x4, so the first
    // executeBindings both fills the views and attaches the two text watchers.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // 30 is the binding variable id of the view model
    if (30 == variableId) {
      // Throws ClassCastException if the passed object is not a VisitorViewModel. A null is
      // accepted and clears the view model.
      setViewModel((VisitorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable VisitorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings reread visitorLive from the new view model and swap
      // the LiveData observer. It does not reattach the text watchers, which read mViewModel each
      // time they fire.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the visitorLive registration made in executeBindings. Other ids are not
    // observed and report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVisitorLive((androidx.lifecycle.LiveData<com.lanravik.network.model.Visitor>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVisitorLive(androidx.lifecycle.LiveData<com.lanravik.network.model.Visitor> ViewModelVisitorLive, int fieldId) {
    // Field id 0 marks a change of the whole LiveData value. Returning true tells ViewDataBinding
    // to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock before reading any data. A change that arrives
    // during this pass sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String visitorLiveState = null;
    java.lang.String fullName = null;
    androidx.lifecycle.LiveData<com.lanravik.network.model.Visitor> viewModelVisitorLive = null;
    com.lanravik.network.model.Visitor viewModelVisitorLiveGetValue = null;
    java.lang.String visitorLiveVehicleNumber = null;
    java.lang.String visitorLiveFirstName = null;
    java.lang.String visitorLiveFirstNameJavaLangStringVehicleNumber = null;
    com.lanravik.sentinel.viewmodel.VisitorViewModel viewModel = this.mViewModel;
    java.lang.String visitorLiveImageUrl = null;
    java.lang.String visitorLiveLastName = null;
    java.lang.String visitorLiveFirstNameJavaLangStringVehicleNumberVisitorLiveLastName = null;
    java.lang.String visitorLiveTime = null;
    java.lang.String visitorLivePhoneNumber = null;
    java.lang.String visitorLiveAddress = null;

    // Mask 0x7 covers all three bits, so any one of them rereads the whole Visitor. For example,
    // flags 0x2 after setViewModel pass this test but fail the 0x4 test further down.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.visitorLive
          viewModelVisitorLive = viewModel.visitorLive;
        }
        // Observes visitorLive as local field 0 and replaces any earlier LiveData registered
        // there; with a null view model it passes null and the old observation is dropped.
        // LiveData changes reach onFieldChange only once the binding has a lifecycle owner.
        updateLiveDataRegistration(0, viewModelVisitorLive);

        if (viewModelVisitorLive != null) {
          // read viewModel.visitorLive.getValue()
          viewModelVisitorLiveGetValue = viewModelVisitorLive.getValue();
        }

        // Without a Visitor, all eight strings stay null and are passed to the views as null.
        if (viewModelVisitorLiveGetValue != null) {
          // read viewModel.visitorLive.getValue().time
          visitorLiveTime = viewModelVisitorLiveGetValue.getTime();
          // read viewModel.visitorLive.getValue().phoneNumber
          visitorLivePhoneNumber = viewModelVisitorLiveGetValue.getPhoneNumber();
          // read viewModel.visitorLive.getValue().address
          visitorLiveAddress = viewModelVisitorLiveGetValue.getAddress();
          // read viewModel.visitorLive.getValue().firstName
          visitorLiveFirstName = viewModelVisitorLiveGetValue.getFirstName();
          // read viewModel.visitorLive.getValue().vehicleNumber
          visitorLiveVehicleNumber = viewModelVisitorLiveGetValue.getVehicleNumber();
          // read viewModel.visitorLive.getValue().imageUrl
          visitorLiveImageUrl = viewModelVisitorLiveGetValue.getImageUrl();
          // read viewModel.visitorLive.getValue().lastName
          visitorLiveLastName = viewModelVisitorLiveGetValue.getLastName();
          // read viewModel.visitorLive.getValue().state
          visitorLiveState = viewModelVisitorLiveGetValue.getState();
        }

        // full name is "firstName lastName"
        visitorLiveFirstNameJavaLangStringVehicleNumber = (visitorLiveFirstName + " ");

        // Java concatenation turns a null part into the text "null": first name "A" and last name
        // "B" give "A B", while no Visitor gives "null null".
        visitorLiveFirstNameJavaLangStringVehicleNumberVisitorLiveLastName = (visitorLiveFirstNameJavaLangStringVehicleNumber + visitorLiveLastName);
        fullName = visitorLiveFirstNameJavaLangStringVehicleNumberVisitorLiveLastName;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // On later passes, when the text differs, this setText fires the watchers attached in the
        // 0x4 block. The inverse listeners then write the shown value back into the Visitor.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorDropdown, visitorLiveState);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, visitorLiveVehicleNumber);
        com.lanravik.sentinel.util.BindingAdapters.loadImageUrl(this.avatarImage, visitorLiveImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, visitorLiveAddress);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, fullName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, visitorLivePhoneNumber);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, visitorLiveTime);
    }
    // Only bit 0x4, set by invalidateAll, attaches the watchers, so they are added once per full
    // invalidation rather than on every data change. No before-change or during-change callbacks
    // are used.
    if ((dirtyFlags & 0x4L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.visitorDropdown, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vehicleNumberListener);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  static {
    // Each put pairs a view id with its slot, and the slot numbers must match the indices read in
    // the private constructor.
    VIEW_IDS = new android.util.SparseIntArray();
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvAddressLabel, 8);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvAddressSubtitle, 9);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvOwnerStatus, 10);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.btnConfirm, 11);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.ivInfo, 12);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.cardResident, 13);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvResidentTitle, 14);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.ivResidentWarning, 15);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvResidentSubtitle, 16);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.cardGuest, 17);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.cardDelivery, 18);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.rgOwnerFlat, 19);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvEntryTitle, 20);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.flAvatarWrapper, 21);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.ivTruckPrimary, 22);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.llNameRow, 23);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.cbVerified, 24);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvSubtitle, 25);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.ivFlag, 26);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.llVehicleRow, 27);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.ivCar1, 28);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.ivCar2, 29);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.tvPlateGroup, 30);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.ivTruckSecondary, 31);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.btnCamera, 32);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.btnGallery, 33);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.ivCarPrimary, 34);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.ivDocument, 35);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.ivTruck, 36);
    VIEW_IDS.put(com.lanravik.sentinel.app.R.id.btnClose, 37);
  }

}
