/*
 * Keeps typed references to the views of a delivery entry form and to the bound view model, so
 * that a subclass can map the inflated layout onto them and write model values into them. The
 * constructor only passes the root and binding component up and stores each given view in its
 * final field; it inflates nothing and checks nothing. The model sits in mViewModel, and
 * getViewModel reads it back unchanged, so it returns null until some code assigns the field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.sentinel.viewmodel.DeliveryEntryForNewViewModel;

/**
 * Base for the new-visitor delivery form (layout_delivery_entry_for_new). The view model's
 * entryState is the one observed field; the subclass must implement setViewModel to store
 * viewModel and request a rebind.
 */
public abstract class DeliveryEntryForNewBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.AutoCompleteTextView stateInfoInput;

  @NonNull
  public final com.google.android.material.button.MaterialButton resendOtpButton;

  @NonNull
  public final android.widget.EditText nameInput;

  @NonNull
  public final android.widget.EditText smsCodeInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText vehicleNumberInput;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so
   * hiding one of these groups hides a whole section of the form at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group additionalVisitorDetails;

  @NonNull
  public final androidx.constraintlayout.widget.Group selectCompanyDetails;

  @NonNull
  public final androidx.constraintlayout.widget.Group profileSection;

  @NonNull
  public final androidx.constraintlayout.widget.Group selectCompanySection;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupMoreBtn;

  @NonNull
  public final androidx.constraintlayout.widget.Group additionalVisitorSection;

  @NonNull
  public final android.widget.ImageButton stepperPrimaryView;

  @NonNull
  public final android.widget.ImageButton stepperSecondaryView;

  @NonNull
  public final android.widget.ImageView cameraSectionText;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivCapturePhoto;

  @NonNull
  public final android.widget.TextView selectedEcomProviderText;

  @NonNull
  public final android.widget.ProgressBar visitorOtpProgress;

  @NonNull
  public final android.widget.RadioGroup switchDelivery;

  @NonNull
  public final android.widget.RadioGroup switchPackage;

  @NonNull
  public final android.widget.CheckBox lastFourDigitCheck;

  @NonNull
  public final android.widget.RadioButton vehicleStatusNoRadio;

  @NonNull
  public final android.widget.RadioButton vehicleStatusYesRadio;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView companyList;

  @NonNull
  public final android.widget.TextView additionalVisitorCountInput;

  @NonNull
  public final android.widget.TextView phoneNumberInput;

  @NonNull
  public final android.widget.TextView cameraSectionLabel;

  /**
   * Public and non-final, so code may assign it directly; doing so skips setViewModel and any
   * rebind request the subclass makes there, while getViewModel still returns the new value.
   */
  @Bindable
  public DeliveryEntryForNewViewModel mViewModel;

  /**
   * Several parameters share a type (six Group, four TextView, two each of EditText, ImageButton,
   * RadioGroup and RadioButton), so the caller must pass the views in exactly this order; swapping
   * two of the same type compiles and silently stores the wrong view.
   */
  public DeliveryEntryForNewBinding(Object _bindingComponent, View _root,
      android.widget.AutoCompleteTextView stateInfoInput,
      com.google.android.material.button.MaterialButton resendOtpButton,
      android.widget.EditText nameInput, android.widget.EditText smsCodeInput,
      com.google.android.material.textfield.TextInputEditText vehicleNumberInput,
      androidx.constraintlayout.widget.Group additionalVisitorDetails,
      androidx.constraintlayout.widget.Group selectCompanyDetails,
      androidx.constraintlayout.widget.Group profileSection,
      androidx.constraintlayout.widget.Group selectCompanySection,
      androidx.constraintlayout.widget.Group groupMoreBtn,
      androidx.constraintlayout.widget.Group additionalVisitorSection,
      android.widget.ImageButton stepperPrimaryView, android.widget.ImageButton stepperSecondaryView,
      android.widget.ImageView cameraSectionText,
      com.google.android.material.imageview.ShapeableImageView ivCapturePhoto,
      android.widget.TextView selectedEcomProviderText,
      android.widget.ProgressBar visitorOtpProgress, android.widget.RadioGroup switchDelivery,
      android.widget.RadioGroup switchPackage, android.widget.CheckBox lastFourDigitCheck,
      android.widget.RadioButton vehicleStatusNoRadio,
      android.widget.RadioButton vehicleStatusYesRadio,
      androidx.recyclerview.widget.RecyclerView companyList,
      android.widget.TextView additionalVisitorCountInput, android.widget.TextView phoneNumberInput,
      android.widget.TextView cameraSectionLabel) {
    // The third argument is the number of local observable slots ViewDataBinding allocates, so a
    // subclass has exactly one, id 0, for registering what it watches.
    super(_bindingComponent, _root, 1);
    this.stateInfoInput = stateInfoInput;
    this.resendOtpButton = resendOtpButton;
    this.nameInput = nameInput;
    this.smsCodeInput = smsCodeInput;
    this.vehicleNumberInput = vehicleNumberInput;
    this.additionalVisitorDetails = additionalVisitorDetails;
    this.selectCompanyDetails = selectCompanyDetails;
    this.profileSection = profileSection;
    this.selectCompanySection = selectCompanySection;
    this.groupMoreBtn = groupMoreBtn;
    this.additionalVisitorSection = additionalVisitorSection;
    this.stepperPrimaryView = stepperPrimaryView;
    this.stepperSecondaryView = stepperSecondaryView;
    this.cameraSectionText = cameraSectionText;
    this.ivCapturePhoto = ivCapturePhoto;
    this.selectedEcomProviderText = selectedEcomProviderText;
    this.visitorOtpProgress = visitorOtpProgress;
    this.switchDelivery = switchDelivery;
    this.switchPackage = switchPackage;
    this.lastFourDigitCheck = lastFourDigitCheck;
    this.vehicleStatusNoRadio = vehicleStatusNoRadio;
    this.vehicleStatusYesRadio = vehicleStatusYesRadio;
    this.companyList = companyList;
    this.additionalVisitorCountInput = additionalVisitorCountInput;
    this.phoneNumberInput = phoneNumberInput;
    this.cameraSectionLabel = cameraSectionLabel;
  }

  public abstract void setViewModel(@Nullable DeliveryEntryForNewViewModel viewModel);

  @Nullable
  public DeliveryEntryForNewViewModel getViewModel() {
    // Returns the field as it is, with no copy and no rebind; it is null before the first
    // assignment.
    return mViewModel;
  }
}
