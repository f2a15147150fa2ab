/*
 * Binds an EntryWithFlatSelectionViewModel to its views: the entry state's purpose, image,
 * additional visitor count, address, name, phone and vehicle number fill the matching views, and
 * edits to the purpose field are written back into that state. A long of dirty bits links the
 * pieces. Setting the view model, a change of the observed entryState LiveData and a full
 * invalidation each set a bit and request a rebind. executeBindings takes and clears the bits
 * under the object's lock. Clicking the divider view posts a visitor Event through the view model,
 * with the typed purpose copied in.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.generated.callback.ClickCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.viewmodel.EntryWithFlatSelectionViewModel
import com.lanravik.sentinel.R

/**
 * Slots of the bindings array are cast to the views the base class takes; slot 0 is the root
 * ScrollView, and slots 9 to 22 come from viewIndexMap.
 */
class EntryWithFlatSelectionFragmentBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : EntryWithFlatSelectionBinding(component, view, bindings[21] as MaterialButton?,
    bindings[7] as TextInputEditText?, bindings[22] as Group?, bindings[1] as ShapeableImageView?,
    bindings[19] as EpoxyRecyclerView?, bindings[6] as TextView?, bindings[4] as TextView?,
    bindings[2] as TextView?, bindings[3] as TextView?, bindings[5] as TextView?,
    bindings[8] as View?), ClickCallback.Listener {
  /**
   * Inverse listener for the purpose field; executeBindings attaches it only when bit 4 is set.
   */
  @JvmField
  var purposeListener: PurposeTextListener = PurposeTextListener()

  /**
   * Bit 1 marks an entryState value change, bit 2 a new view model and bit 4 a full invalidation;
   * each change happens under synchronized(this). It starts as all ones, but invalidateAll in init
   * replaces it with 4.
   */
  @JvmField
  var dirtyFlags: Long = -1L

  /**
   * Forwards clicks to _internalCallbackOnClick with id 1; executeBindings sets it on dividerView.
   */
  @JvmField
  val clickListener: ClickCallback

  constructor(view: View, component: DataBindingComponent?) :
      this(component, view, ViewDataBinding.mapBindings(component, view, 23, null, viewIndexMap))

  init {
    val endRes = bindings[10] as Guideline?
    val startRes = bindings[9] as Guideline?
    val actionIcon = bindings[16] as ImageView?
    val send = bindings[18] as ImageView?
    val tag = bindings[13] as ImageView?
    val inputLayout = bindings[15] as TextInputLayout?
    val labelText = bindings[17] as TextView?
    val captionText = bindings[14] as TextView?
    val footerView = bindings[20] as View?
    val acquired = bindings[11] as View?
    val popup = bindings[12] as View?
    inputField.tag = null
    avatarImage.tag = null
    (bindings[0] as ScrollView).tag = null
    titleText.tag = null
    subtitleText.tag = null
    valueText.tag = null
    hintText.tag = null
    footerText.tag = null
    dividerView.tag = null
    setRootTag(view)
    clickListener = ClickCallback(this, 1)
    // Sets bit 4, so the first pass binds the state and also attaches the text watcher and click
    // listener.
    invalidateAll()
  }

  /**
   * Without a view model the click does nothing. With one, the current visitor is copied with the
   * purpose from entryState, or an empty string when there is no state, and a new Event wrapping
   * it is assigned; a null visitor still posts Event(null).
   */
  override fun _internalCallbackOnClick(id: Int) {
    val viewModel = this.viewModel
    if (viewModel != null) {
      val visitorEvent = viewModel.visitorEvent
      val currentVisitor = viewModel.visitor
      val visitor = if (currentVisitor != null) {
        val purpose = viewModel.entryState.value?.purpose ?: ""
        currentVisitor.copy(purpose = purpose)
      } else {
        null
      }
      visitorEvent.value = Event(visitor)
    }
  }

  override fun setViewModel(viewModel: EntryWithFlatSelectionViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 2L
    }
    // Id 30 is the view model variable, the same id setVariable accepts.
    notifyPropertyChanged(30)
    super.requestRebind()
  }

  /**
   * Taking and clearing the flags under the lock means a change that arrives mid-pass sets fresh
   * bits and triggers another pass instead of being lost.
   */
  public override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val viewModel = this.viewModel
    var purpose: String? = null
    var address: String? = null
    var phoneNumber: String? = null
    var name: String? = null
    var vehicleNumber: String? = null
    var image: String? = null
    var additionalVisitorCount: String? = null
    if ((dirtyFlags and 7L) != 0L) {
      val entryState = viewModel?.entryState
      // Registers the LiveData as local field 0, which routes its changes to onFieldChange.
      updateLiveDataRegistration(0, entryState)
      val nullableState = entryState?.value
      // With no view model or no state value, every text stays null and the views are cleared.
      if (nullableState != null) {
        purpose = nullableState.purpose
        address = nullableState.address
        phoneNumber = nullableState.phoneNumber
        name = nullableState.name
        vehicleNumber = nullableState.vehicleNumber
        nullableState.vehicleState
        image = nullableState.image
        additionalVisitorCount = nullableState.additionalVisitorCount
      }
    }
    if ((dirtyFlags and 7L) != 0L) {
      TextViewBindingAdapter.setText(this.inputField, purpose)
      BindingAdapters.loadImageUrl(this.avatarImage, image)
      BindingAdapters.setAdditionalVisitor(this.titleText, additionalVisitorCount)
      BindingAdapters.setAddress(this.subtitleText, address)
      TextViewBindingAdapter.setText(this.valueText, name)
      TextViewBindingAdapter.setText(this.hintText, phoneNumber)
      BindingAdapters.setVehicleNumber(this.footerText, vehicleNumber)
    }
    // Only invalidateAll sets bit 4, so state changes and a new view model rebind the texts
    // without attaching the listeners again.
    if ((dirtyFlags and 4L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.purposeListener)
      this.dividerView.setOnClickListener(this.clickListener)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4L
    }
    requestRebind()
  }

  /**
   * Only local field 0 with field id 0 counts as a change; it sets bit 1, which falls in mask 7
   * and rebinds the texts.
   */
  public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    if (localFieldId != 0) {
      return false
    }
    obj as LiveData<*>?
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 1L
      }
      return true
    }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (30 == variableId) {
      setViewModel(variable as EntryWithFlatSelectionViewModel?)
      return true
    } else {
      return false
    }
  }

  inner class PurposeTextListener : InverseBindingListener {
    /**
     * Reads the field's text and writes it into the purpose of the current state object in place,
     * without assigning a new value to entryState, so its observers are not notified. Nothing is
     * written if the view model, the LiveData or its value is null.
     */
    override fun onChange() {
      val purpose = TextViewBindingAdapter.getTextString(this@EntryWithFlatSelectionFragmentBindingImpl.inputField)
      val viewModel = this@EntryWithFlatSelectionFragmentBindingImpl.viewModel
      if (viewModel != null) {
        val entryState = viewModel.entryState
        if (entryState != null) {
          val value = entryState.value
          if (value != null) {
            value.purpose = purpose
          }
        }
      }
    }
  }

  companion object {
    @JvmField
    val viewIndexMap: SparseIntArray? = SparseIntArray().apply {
      put(R.id.guideline_start, 9)
      put(R.id.guideline_end, 10)
      put(R.id.view_visitor_background, 11)
      put(R.id.view_visitor_purpose, 12)
      put(R.id.ivPurpose, 13)
      put(R.id.tvPurpose, 14)
      put(R.id.textInputPurpose, 15)
      put(R.id.ic_flat, 16)
      put(R.id.tvFlatSection, 17)
      put(R.id.ivArrowIcon, 18)
      put(R.id.rvFlatInfo, 19)
      put(R.id.viewEntryButtonSection, 20)
      put(R.id.btnEntry, 21)
      put(R.id.groupEntryBtn, 22)
    }
  }
}
