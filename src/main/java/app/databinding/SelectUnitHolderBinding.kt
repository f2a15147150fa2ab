/*
 * Binds a unit-selection layout to a SelectUnitHolderViewModel: it shows the icon and flat count
 * from the view model's unitsState, and on a title click it checks the selection and sends a
 * navigation event. A Long bit mask records what must be refreshed: bit 1 for a unitsState change,
 * bit 2 for a new view model and bit 4 for a full invalidation. setViewModel, onFieldChange and
 * invalidateAll set these bits under the object lock and request a rebind. executeBindings then
 * takes and clears the bits and updates only the views they cover.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.generated.callback.ClickCallback
import com.google.android.material.tabs.TabLayout
import com.lanravik.network.model.Unit
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.UnitErrorState
import com.lanravik.sentinel.state.UnitNavigationState
import com.lanravik.sentinel.state.UnitsState
import com.lanravik.sentinel.ui.adapter.UnitListAdapter
import com.lanravik.sentinel.viewmodel.SelectUnitHolderViewModel
import kotlin.Pair
import com.lanravik.sentinel.R

/**
 * The bindings array has 9 slots: slots 4 to 8 are filled through viewIndexMap, and slots 0 to 3
 * hold the root, the icon and the two texts passed to the base class.
 */
class SelectUnitHolderBinding private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : SelectUnitBaseBinding(component, view, bindings[1] as ImageView?, bindings[7] as ViewPager2?,
    bindings[6] as TabLayout?, bindings[3] as TextView?, bindings[2] as TextView?), ClickCallback.Listener {
  /**
   * Starts with every bit set, but init calls invalidateAll, which replaces it with 4 before the
   * first bind.
   */
  @JvmField
  var dirtyFlags: Long = -1L

  @JvmField
  val clickListener: ClickCallback

  constructor(view: View, component: DataBindingComponent?) :
      this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIndexMap))

  init {
    val endRes = bindings[5] as Guideline?
    val startRes = bindings[4] as Guideline?
    val icon = bindings[8] as View?
    iconView.tag = null
    (bindings[0] as ConstraintLayout).tag = null
    titleText.tag = null
    subtitleText.tag = null
    setRootTag(view)
    // Click id 1 routes titleText clicks to onClick. The id argument is not used there.
    clickListener = ClickCallback(this, 1)
    invalidateAll()
  }

  /**
   * Reads the selection at click time and does nothing when no view model is set; the single and
   * multiple branches differ only in which list they read and in the block name fallback.
   */
  override fun _internalCallbackOnClick(id: Int) {
    val viewModel = this.viewModel
    if (viewModel != null) {
      if (viewModel.selectionType == UnitListAdapter.SelectionType.SINGLE_SELECTION) {
        val state = UnitErrorState()
        // R.string.error_no_unit_selected: error text resource shown when no unit has been selected
        val pair = if (viewModel.singleSelectedUnits.isEmpty()) {
          Pair(state.copy(R.string.error_no_unit_selected), false)
        } else {
          Pair(state, true)
        }
        (viewModel.errorState as MutableLiveData<UnitErrorState>).value = pair.first
        if (pair.second) {
          val navigationEvent = viewModel.navigationEvent
          val visitor = viewModel.visitor
          val selectedVisitor = if (visitor != null) {
            // findSelectedBlock is called once per selected unit and again for the visitor copy,
            // so each Unit carries the same selected block.
            val unitList = viewModel.singleSelectedUnits.map { entity ->
              val id = entity.id
              val unitNumber = entity.unitNumber
              val filled = entity.filled
              val phoneNumber = entity.phoneNumber
              val lockdownStatus = entity.lockdownStatus
              val notificationStatus = entity.notificationStatus
              val approvalStatus = entity.approvalStatus
              val occupancyCount = entity.occupancyCount
              val blockId = entity.blockId
              val block = viewModel.findSelectedBlock()
              val blockName = entity.blockName
              Unit(id, unitNumber, filled, lockdownStatus, phoneNumber, notificationStatus, approvalStatus,
                  occupancyCount = occupancyCount, blockId = blockId, block = block, blockName = blockName)
            }
            visitor.copy(units = unitList, block = viewModel.findSelectedBlock())
          } else {
            // Without a visitor the navigation event is still sent, carrying null.
            null
          }
          navigationEvent.value = Event(UnitNavigationState(selectedVisitor))
        }
        // Set on every click that has a view model, including clicks with an empty selection.
        viewModel.successEvent.value = Event(false)
      } else {
        val state = UnitErrorState()
        val pair = if (viewModel.multipleSelectedUnits.isEmpty()) {
          Pair(state.copy(R.string.error_no_unit_selected), false)
        } else {
          Pair(state, true)
        }
        (viewModel.errorState as MutableLiveData<UnitErrorState>).value = pair.first
        if (pair.second) {
          val navigationEvent = viewModel.navigationEvent
          val visitor = viewModel.visitor
          val selectedVisitor = if (visitor != null) {
            val unitList = viewModel.multipleSelectedUnits.map { entity ->
              val id = entity.id
              val unitNumber = entity.unitNumber
              val filled = entity.filled
              val phoneNumber = entity.phoneNumber
              val lockdownStatus = entity.lockdownStatus
              val notificationStatus = entity.notificationStatus
              val approvalStatus = entity.approvalStatus
              val occupancyCount = entity.occupancyCount
              val blockId = entity.blockId
              val block = viewModel.findSelectedBlock()
              var blockName = entity.blockName
              // Without a stored block name, take it from the loaded block list (last match wins)
              if (blockName == null) {
                val unitBlockId = entity.blockId
                val blocks = viewModel.blockList.value
                if (blocks != null) {
                  for (blockEntity in blocks) {
                    // The unit's blockId is compared as text, so a blockId of 12 matches a block
                    // entry whose id is "12".
                    if (unitBlockId.toString() == blockEntity.blockId) {
                      blockName = blockEntity.blockName
                    }
                  }
                }
              }
              Unit(id, unitNumber, filled, lockdownStatus, phoneNumber, notificationStatus, approvalStatus,
                  occupancyCount = occupancyCount, blockId = blockId, block = block, blockName = blockName)
            }
            visitor.copy(units = unitList, block = viewModel.findSelectedBlock())
          } else {
            null
          }
          navigationEvent.value = Event(UnitNavigationState(selectedVisitor))
        }
        viewModel.successEvent.value = Event(false)
      }
    }
  }

  override fun setViewModel(viewModel: SelectUnitHolderViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      // Bit 2 falls inside the mask 7 checked in executeBindings, so the unitsState observer is
      // registered again for the new view model.
      dirtyFlags = dirtyFlags or 2L
    }
    // Uses 30, the same variable id that setVariable accepts.
    notifyPropertyChanged(30)
    super.requestRebind()
  }

  public override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val viewModel = this.viewModel
    var state: UnitsState? = null
    var count = 0
    // Any of the three bits registers unitsState at local id 0 and reads its current value; a null
    // view model passes null, which drops the earlier registration.
    if ((dirtyFlags and 7L) != 0L) {
      val unitsState = viewModel?.unitsState
      updateLiveDataRegistration(0, unitsState)
      if (unitsState != null) {
        state = unitsState.value
      }
      // A missing view model, LiveData or value leaves the count at 0.
      count = state?.flatCount ?: 0
    }
    if ((dirtyFlags and 7L) != 0L) {
      // The cross icon is shown only when a state exists and asks for it; otherwise the tick icon
      // is shown.
      if (state != null && state.crossIconVisibility) {
        this.iconView.setImageResource(R.drawable.ic_cross_with_white)
      } else {
        this.iconView.setImageResource(R.drawable.ic_white_tick)
      }
      // A count of 3 gives "3 Flats"; a count of 0 gives "0 Flats" through either branch.
      this.subtitleText.text = if (count != 0) "$count Flats" else "0 Flats"
    }
    if ((dirtyFlags and 4L) != 0L) {
      // The listener object never changes, so it is attached only on a full invalidation.
      this.titleText.setOnClickListener(this.clickListener)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      // Any set bit counts as pending, including bits set after the last executeBindings.
      if (dirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Overwrites the other bits, but executeBindings still refreshes everything under mask 7.
      dirtyFlags = 4L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    // Only local id 0, the unitsState LiveData, is observed, so any other id is ignored.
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
    // Id 30 is the only variable this binding accepts; for any other id it returns false so the
    // caller knows the variable was not set.
    if (30 == variableId) {
      setViewModel(variable as SelectUnitHolderViewModel?)
      return true
    } else {
      return false
    }
  }

  companion object {
    @JvmField
    val viewIndexMap: SparseIntArray? = SparseIntArray().apply {
      put(R.id.guideline_start, 4)
      put(R.id.guideline_end, 5)
      put(R.id.tabLayout, 6)
      put(R.id.pager, 7)
      put(R.id.viewAddFlat, 8)
    }
  }
}
