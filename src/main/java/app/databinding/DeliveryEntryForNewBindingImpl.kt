/*
 * Binds a delivery entry screen's views to the entry-state LiveData of a
 * DeliveryEntryForNewViewModel, in both directions. executeBindings pushes fields of the current
 * NewVisitorEntryState into text inputs, check boxes, radio buttons and section visibility. The
 * inner listeners copy user edits back into that same state object. A bit set in dirtyFlags, read
 * and cleared under the object's lock, records whether the view model was replaced, the LiveData
 * emitted, or everything was invalidated, and that decides which parts of executeBindings run. The
 * resend button's click goes through one ClickCallback to the view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.generated.callback.ClickCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.NewVisitorEntryState
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.viewmodel.DeliveryEntryForNewViewModel

/**
 * Each constructor argument picks a view by its fixed slot in the mapped array, so slot numbers
 * here, in the init block and in sViewsWithIds must stay consistent with each other; slot 0 holds
 * the root ScrollView.
 */
class DeliveryEntryForNewBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : DeliveryEntryForNewBinding(component, view, bindings[12] as AutoCompleteTextView?,
    bindings[3] as MaterialButton?, bindings[7] as EditText?, bindings[2] as EditText?,
    bindings[13] as TextInputEditText?, bindings[15] as Group?, bindings[19] as Group?,
    bindings[14] as Group?, bindings[18] as Group?, bindings[44] as Group?, bindings[16] as Group?,
    bindings[30] as ImageButton?, bindings[29] as ImageButton?, bindings[5] as ImageView?,
    bindings[25] as ShapeableImageView?, bindings[17] as TextView?, bindings[4] as ProgressBar?,
    bindings[35] as RadioGroup?, bindings[37] as RadioGroup?, bindings[11] as CheckBox?,
    bindings[10] as RadioButton?, bindings[9] as RadioButton?, bindings[47] as RecyclerView?,
    bindings[8] as TextView?, bindings[1] as TextView?, bindings[6] as TextView?),
    ClickCallback.Listener {

  /**
   * mapBindings fills an array of 51 slots from the view tree: slots 20 to 50 come from the id
   * table below, lower slots hold the views that carry bound expressions.
   */
  constructor(view: View, component: DataBindingComponent?) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 51, null, sViewsWithIds))

  /**
   * These eight listeners receive the inverse binding callbacks. They are attached to their
   * widgets only when bit 4 is set in executeBindings, so replacing one of these fields later has
   * no effect until the bindings are fully invalidated again.
   */
  @JvmField
  var stateInfoChanged: StateInfoListener = StateInfoListener()

  @JvmField
  var nameChanged: NameListener = NameListener()

  @JvmField
  var smsCodeChanged: SmsCodeListener = SmsCodeListener()

  @JvmField
  var vehicleNumberChanged: VehicleNumberListener = VehicleNumberListener()

  @JvmField
  var lastFourDigitChanged: LastFourDigitListener = LastFourDigitListener()

  @JvmField
  var vehicleStatusNoChanged: VehicleStatusNoListener = VehicleStatusNoListener()

  @JvmField
  var vehicleStatusYesChanged: VehicleStatusYesListener = VehicleStatusYesListener()

  @JvmField
  var additionalVisitorCountChanged: AdditionalVisitorCountListener =
      AdditionalVisitorCountListener()

  // 1: entry state changed, 2: view model changed, 4: listeners still to be attached
  @JvmField
  var dirtyFlags: Long = -1L

  /**
   * Created once in init with source id 1; it forwards to _internalCallbackOnClick, which is the
   * only click path bound here.
   */
  @JvmField
  val callback: ClickCallback?

  init {
    bindings[42] as TextInputLayout?
    bindings[21] as Guideline?
    bindings[20] as Guideline?
    bindings[49] as ImageView?
    bindings[39] as RadioButton?
    bindings[38] as RadioButton?
    bindings[27] as TextView?
    bindings[46] as TextView?
    bindings[50] as TextView?
    bindings[23] as TextView?
    bindings[34] as TextView?
    bindings[43] as TextInputLayout?
    bindings[26] as View?
    bindings[28] as View?
    bindings[48] as View?
    bindings[22] as View?
    bindings[45] as View?
    bindings[36] as View?
    bindings[40] as View?
    bindings[41] as View?
    bindings[33] as View?
    bindings[31] as View?
    bindings[32] as View?
    bindings[24] as View?
    stateInfoInput.tag = null
    resendOtpButton.tag = null
    nameInput.tag = null
    smsCodeInput.tag = null
    vehicleNumberInput.tag = null
    additionalVisitorDetails.tag = null
    selectCompanyDetails.tag = null
    profileSection.tag = null
    selectCompanySection.tag = null
    additionalVisitorSection.tag = null
    cameraSectionText.tag = null
    selectedEcomProviderText.tag = null
    (bindings[0] as ScrollView).tag = null
    visitorOtpProgress.tag = null
    lastFourDigitCheck.tag = null
    vehicleStatusNoRadio.tag = null
    vehicleStatusYesRadio.tag = null
    additionalVisitorCountInput.tag = null
    phoneNumberInput.tag = null
    cameraSectionLabel.tag = null
    // The mapped views no longer need their tags, so the tags are cleared; setRootTag then ties
    // the root view to this binding object.
    setRootTag(view)
    // The callback must exist before invalidateAll, because the first executeBindings attaches it
    // to the resend button.
    callback = ClickCallback(this, 1)
    // Replaces the initial -1 with exactly 4. Since 7 and 4 is non-zero, the first pass both
    // pushes values and attaches listeners.
    invalidateAll()
  }

  /**
   * sourceId is not checked because only one callback, id 1, exists. Clicks before a view model is
   * set are dropped.
   */
  override fun _internalCallbackOnClick(sourceId: Int) {
    val viewModel = viewModel
    if (viewModel != null) {
      viewModel.onClickResendOtp()
    }
  }

  /**
   * Only marks bit 2 and requests a rebind; the actual LiveData subscription to the new view
   * model's entryState happens later in executeBindings.
   */
  override fun setViewModel(viewModel: DeliveryEntryForNewViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 2L
    }
    // 30 is the same variable id that setVariable accepts, so observers of this binding learn the
    // view model changed.
    notifyPropertyChanged(30)
    super.requestRebind()
  }

  /**
   * Runs the pending work in order: snapshot the flags, read state, write views, then attach
   * listeners if bit 4 was set.
   */
  public override fun executeBindings() {
    // Taking and zeroing the flags in one locked step means a change flagged while views are being
    // written stays pending for the next pass and is not lost.
    val flags: Long = synchronized(this) {
      val pending = dirtyFlags
      dirtyFlags = 0L
      pending
    }
    val viewModel = viewModel
    // Any of bits 1, 2 or 4 triggers a full value push. For example flags 2 gives valueFlags 2, so
    // values are written, but 2 and 4 is 0, so listeners are not reattached.
    val valueFlags = 7L and flags
    var otpSectionIsEnable = false
    var name: String? = null
    var vehicleCheckedStatusNo = false
    var selectedEcomProviderText: String? = null
    var stateInfo: String? = null
    var resendOtpOnProgress = false
    var profileSectionVisibility = false
    var vehicleNumber: String? = null
    var selectedEcomProviderTextVisibility = false
    var cameraSectionTextVisibility = false
    var smsCode: String? = null
    var selectCompanySectionVisibility = false
    var additionalVisitorCount: String? = null
    var notResendOtpOnProgress = false
    var vehicleCheckedStatusYes = false
    var phoneNumber: String? = null
    var lastFourDigit = false
    var additionalVisitorAndVehicleSectionVisibility = false
    if (valueFlags != 0L) {
      val entryState = viewModel?.entryState
      // Registers an observer on the current entryState under local id 0, dropping any earlier
      // registration on that id. A later emission arrives in onFieldChange with id 0; a null
      // entryState leaves nothing observed.
      updateLiveDataRegistration(0, entryState)
      val state: NewVisitorEntryState? = entryState?.getValue()
      // With no view model or no state value, every local keeps its default. Texts are then set to
      // null and every boolean to false, so inputs are emptied, boxes unchecked and sections given
      // false.
      if (state != null) {
        name = state.name
        vehicleCheckedStatusNo = state.vehicleCheckedStatusNo
        selectedEcomProviderText = state.selectedEcomProviderText
        stateInfo = state.stateInfo
        resendOtpOnProgress = state.resendOtpOnProgress
        profileSectionVisibility = state.profileSectionVisibility
        vehicleNumber = state.vehicleNumber
        otpSectionIsEnable = state.otpSectionIsEnable
        vehicleCheckedStatusYes = state.vehicleCheckedStatusYes
        selectedEcomProviderTextVisibility = state.selectedEcomProviderTextVisibility
        smsCode = state.smsCode
        phoneNumber = state.phoneNumber
        lastFourDigit = state.lastFourDigit
        additionalVisitorAndVehicleSectionVisibility =
            state.additionalVisitorAndVehicleSectionVisibility
        selectCompanySectionVisibility = state.selectCompanySectionVisibility
        additionalVisitorCount = state.additionalVisitorCount
        cameraSectionTextVisibility = state.cameraSectionTextVisibility
      }
      // Computed outside the null check. With no state, resendOtpOnProgress stays false and this
      // becomes true.
      notResendOtpOnProgress = !resendOtpOnProgress
    }
    if (valueFlags != 0L) {
      // The library's setText skips the write when the text is unchanged, so re-binding does not
      // disturb a field the user is typing in.
      TextViewBindingAdapter.setText(stateInfoInput, stateInfo)
      resendOtpButton.isEnabled = otpSectionIsEnable
      // The resend button and, further down, visitorOtpProgress receive opposite values of the
      // same flag. A state with resendOtpOnProgress true passes true here and false for the
      // progress view.
      BindingAdapters.setInvisible(resendOtpButton, resendOtpOnProgress)
      TextViewBindingAdapter.setText(nameInput, name)
      smsCodeInput.isEnabled = otpSectionIsEnable
      TextViewBindingAdapter.setText(smsCodeInput, smsCode)
      TextViewBindingAdapter.setText(vehicleNumberInput, vehicleNumber)
      BindingAdapters.setVisible(additionalVisitorDetails, additionalVisitorAndVehicleSectionVisibility)
      BindingAdapters.setVisible(selectCompanyDetails, selectCompanySectionVisibility)
      BindingAdapters.setVisible(profileSection, profileSectionVisibility)
      BindingAdapters.setVisible(selectCompanySection, selectCompanySectionVisibility)
      BindingAdapters.setVisible(additionalVisitorSection, additionalVisitorAndVehicleSectionVisibility)
      BindingAdapters.setVisible(cameraSectionText, cameraSectionTextVisibility)
      // The local variable shadows the view field of the same name, so this. is needed to reach
      // the TextView.
      TextViewBindingAdapter.setText(this.selectedEcomProviderText, selectedEcomProviderText)
      // Set directly rather than through BindingAdapters, and uses INVISIBLE, so the text keeps
      // its layout space when hidden.
      this.selectedEcomProviderText.visibility =
          if (selectedEcomProviderTextVisibility) View.VISIBLE else View.INVISIBLE
      BindingAdapters.setInvisible(visitorOtpProgress, notResendOtpOnProgress)
      // setChecked only calls through when the checked state differs, so a rebind after a listener
      // wrote the same value does not fire the change listener again.
      CompoundButtonBindingAdapter.setChecked(lastFourDigitCheck, lastFourDigit)
      CompoundButtonBindingAdapter.setChecked(vehicleStatusNoRadio, vehicleCheckedStatusNo)
      CompoundButtonBindingAdapter.setChecked(vehicleStatusYesRadio, vehicleCheckedStatusYes)
      TextViewBindingAdapter.setText(additionalVisitorCountInput, additionalVisitorCount)
      TextViewBindingAdapter.setText(phoneNumberInput, phoneNumber)
      BindingAdapters.setVisible(cameraSectionLabel, cameraSectionTextVisibility)
    }
    // Bit 4 is set only by invalidateAll, so watchers and click listeners are attached on the
    // first pass and after any later full invalidate, not on each state change.
    if ((flags and 4L) != 0L) {
      // Only the after-change hook is given. Each text change calls the inverse listener, which
      // writes the new text into the state.
      TextViewBindingAdapter.setTextWatcher(stateInfoInput, null, null, null, stateInfoChanged)
      resendOtpButton.setOnClickListener(callback)
      TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameChanged)
      TextViewBindingAdapter.setTextWatcher(smsCodeInput, null, null, null, smsCodeChanged)
      TextViewBindingAdapter.setTextWatcher(vehicleNumberInput, null, null, null,
          vehicleNumberChanged)
      // The null argument means no extra OnCheckedChangeListener; only the inverse listener runs
      // on each toggle.
      CompoundButtonBindingAdapter.setListeners(lastFourDigitCheck, null, lastFourDigitChanged)
      CompoundButtonBindingAdapter.setListeners(vehicleStatusNoRadio, null, vehicleStatusNoChanged)
      CompoundButtonBindingAdapter.setListeners(vehicleStatusYesRadio, null, vehicleStatusYesChanged)
      TextViewBindingAdapter.setTextWatcher(additionalVisitorCountInput, null, null, null,
          additionalVisitorCountChanged)
    }
  }

  /**
   * True while any dirty bit is set, including between construction and the first executeBindings.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  /**
   * Assigns rather than ORs, so bits 1 and 2 pending at that moment are overwritten; bit 4 still
   * causes a full value push.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4L
    }
    requestRebind()
  }

  /**
   * Returns true only for an emission of the entryState LiveData registered under local id 0,
   * which requests a rebind of values without reattaching listeners.
   */
  public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    var changed = false
    // Id 0 is the only registration made in executeBindings, so any other id is reported as
    // unhandled.
    if (localFieldId != 0) {
      return false
    }
    obj as LiveData<*>?
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 1L
        changed = true
      }
    }
    return changed
  }

  /**
   * Only variable id 30, the view model, is accepted. Any other id returns false and leaves the
   * binding unchanged. A wrong type for id 30 fails the cast.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    val handled: Boolean
    if (30 == variableId) {
      setViewModel(variable as DeliveryEntryForNewViewModel?)
      handled = true
    } else {
      handled = false
    }
    return handled
  }

  /**
   * Copies the check box state into lastFourDigit of the current state. An edit made while the
   * view model, its entryState or the state value is null is discarded.
   */
  inner class LastFourDigitListener : InverseBindingListener {
    override fun onChange() {
      val inViewModelEntryStateLastFourDigit = lastFourDigitCheck.isChecked()
      val viewModel = viewModel
      if (viewModel != null) {
        val viewModelEntryState = viewModel.entryState
        if (viewModelEntryState != null) {
          val state = viewModelEntryState.getValue()
          if (state != null) {
            // Mutates the existing state object in place without setValue, so the LiveData does
            // not emit and no rebind follows from this edit.
            state.lastFourDigit = inViewModelEntryStateLastFourDigit
          }
        }
      }
    }
  }

  /**
   * Reads the name input as a string and stores it in the current state's name, under the same
   * null checks and in-place write as the other listeners.
   */
  inner class NameListener : InverseBindingListener {
    override fun onChange() {
      val inViewModelEntryStateName = TextViewBindingAdapter.getTextString(nameInput)
      val viewModel = viewModel
      if (viewModel != null) {
        val viewModelEntryState = viewModel.entryState
        if (viewModelEntryState != null) {
          val state = viewModelEntryState.getValue()
          if (state != null) {
            state.name = inViewModelEntryStateName
          }
        }
      }
    }
  }

  /**
   * Stores the count as the raw input text, with no numeric parsing, so empty or non-digit text
   * reaches the state unchanged.
   */
  inner class AdditionalVisitorCountListener : InverseBindingListener {
    override fun onChange() {
      val inViewModelEntryStateAdditionalVisitorCount = TextViewBindingAdapter.getTextString(additionalVisitorCountInput)
      val viewModel = viewModel
      if (viewModel != null) {
        val viewModelEntryState = viewModel.entryState
        if (viewModelEntryState != null) {
          val state = viewModelEntryState.getValue()
          if (state != null) {
            state.additionalVisitorCount = inViewModelEntryStateAdditionalVisitorCount
          }
        }
      }
    }
  }

  /**
   * Copies the code input into smsCode. While otpSectionIsEnable is false the input is disabled,
   * so user edits there do not arrive.
   */
  inner class SmsCodeListener : InverseBindingListener {
    override fun onChange() {
      val inViewModelEntryStateSmsCode = TextViewBindingAdapter.getTextString(smsCodeInput)
      val viewModel = viewModel
      if (viewModel != null) {
        val viewModelEntryState = viewModel.entryState
        if (viewModelEntryState != null) {
          val state = viewModelEntryState.getValue()
          if (state != null) {
            state.smsCode = inViewModelEntryStateSmsCode
          }
        }
      }
    }
  }

  /**
   * Writes the vehicle number text into the current state in place, without a LiveData emission.
   */
  inner class VehicleNumberListener : InverseBindingListener {
    override fun onChange() {
      val inViewModelEntryStateVehicleNumber = TextViewBindingAdapter.getTextString(vehicleNumberInput)
      val viewModel = viewModel
      if (viewModel != null) {
        val viewModelEntryState = viewModel.entryState
        if (viewModelEntryState != null) {
          val state = viewModelEntryState.getValue()
          if (state != null) {
            state.vehicleNumber = inViewModelEntryStateVehicleNumber
          }
        }
      }
    }
  }

  /**
   * Writes the stateInfoInput text into the state's stateInfo field, dropping it when any link in
   * the view model chain is null.
   */
  inner class StateInfoListener : InverseBindingListener {
    override fun onChange() {
      val inViewModelEntryStateStateInfo = TextViewBindingAdapter.getTextString(stateInfoInput)
      val viewModel = viewModel
      if (viewModel != null) {
        val viewModelEntryState = viewModel.entryState
        if (viewModelEntryState != null) {
          val state = viewModelEntryState.getValue()
          if (state != null) {
            state.stateInfo = inViewModelEntryStateStateInfo
          }
        }
      }
    }
  }

  /**
   * The No radio has its own listener and field. A toggle updates only vehicleCheckedStatusNo, so
   * keeping Yes and No consistent depends on the radio group unchecking its sibling, which fires
   * that sibling's listener.
   */
  inner class VehicleStatusNoListener : InverseBindingListener {
    override fun onChange() {
      val inViewModelEntryStateVehicleCheckedStatusNo = vehicleStatusNoRadio.isChecked()
      val viewModel = viewModel
      if (viewModel != null) {
        val viewModelEntryState = viewModel.entryState
        if (viewModelEntryState != null) {
          val state = viewModelEntryState.getValue()
          if (state != null) {
            state.vehicleCheckedStatusNo = inViewModelEntryStateVehicleCheckedStatusNo
          }
        }
      }
    }
  }

  /**
   * Mirror of the No listener for vehicleCheckedStatusYes; each radio's check and uncheck both
   * reach the state.
   */
  inner class VehicleStatusYesListener : InverseBindingListener {
    override fun onChange() {
      val inViewModelEntryStateVehicleCheckedStatusYes = vehicleStatusYesRadio.isChecked()
      val viewModel = viewModel
      if (viewModel != null) {
        val viewModelEntryState = viewModel.entryState
        if (viewModelEntryState != null) {
          val state = viewModelEntryState.getValue()
          if (state != null) {
            state.vehicleCheckedStatusYes = inViewModelEntryStateVehicleCheckedStatusYes
          }
        }
      }
    }
  }

  companion object {
    /**
     * Maps each layout id to its slot in the bindings array, filled once when the class loads and
     * read by mapBindings in the public constructor.
     */
    @JvmField
    val sViewsWithIds: SparseIntArray? = SparseIntArray()

    init {
      // Slots start at 20 because slots 0 to 19 are taken by the views bound through expressions;
      // each slot here must match the cast at the same index in the constructor or init block.
      sViewsWithIds!!.put(R.id.State_info_input, 20)
      sViewsWithIds.put(R.id.selected_company_details, 21)
      sViewsWithIds.put(R.id.tenant_visitor_profile, 22)
      sViewsWithIds.put(R.id.phone_number_input, 23)
      sViewsWithIds.put(R.id.selected_ecom_provider_img, 24)
      sViewsWithIds.put(R.id.company_selected_with_its_driver_label, 25)
      sViewsWithIds.put(R.id.vehicle_number_input, 26)
      sViewsWithIds.put(R.id.no_of_additional_visitor_with_itself, 27)
      sViewsWithIds.put(R.id.no_of_additional_visitor, 28)
      sViewsWithIds.put(R.id.additional_visitor_zone, 29)
      sViewsWithIds.put(R.id.place_boy_layout, 30)
      sViewsWithIds.put(R.id.name_input, 31)
      sViewsWithIds.put(R.id.name_tool_info_img, 32)
      sViewsWithIds.put(R.id.name_tool_info_layout, 33)
      sViewsWithIds.put(R.id.s_mobile_number_input, 34)
      sViewsWithIds.put(R.id.visitors_radio_grp, 35)
      sViewsWithIds.put(R.id.visitors_name, 36)
      sViewsWithIds.put(R.id.vehicle_status_radio_grp, 37)
      sViewsWithIds.put(R.id.vehicle_status_label, 38)
      sViewsWithIds.put(R.id.vehicle_status_text, 39)
      sViewsWithIds.put(R.id.vehicle_status_tooltip_info, 40)
      sViewsWithIds.put(R.id.vehicle_status_tooltip_img, 41)
      sViewsWithIds.put(R.id.source_modifier, 42)
      sViewsWithIds.put(R.id.photo_capture_layout, 43)
      sViewsWithIds.put(R.id.sms_code_input, 44)
      sViewsWithIds.put(R.id.select_ecom_provider_details_layout, 45)
      sViewsWithIds.put(R.id.heading_1, 46)
      sViewsWithIds.put(R.id.bottom_action, 47)
      sViewsWithIds.put(R.id.selected_ecom_provider_name, 48)
      sViewsWithIds.put(R.id.fwd_bwd_vehicle_item_img, 49)
      sViewsWithIds.put(R.id.company_and_gate_section, 50)
    }
  }
}
