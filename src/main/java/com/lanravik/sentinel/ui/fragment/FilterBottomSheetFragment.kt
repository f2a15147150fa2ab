/*
 * Shows a bottom sheet where the user narrows a visitor-log request by block or unit and by date
 * range, then hands the edited request to a FilterListener. The request comes from the fragment
 * arguments, and addChip changes it in place. The database view model feeds the block and unit
 * dropdowns. The binding is set in onViewCreated, so addChip and onTouch only work once the view
 * exists.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.databinding.DataBindingUtil
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.model.BlockEntity
import com.lanravik.sentinel.db.model.UnitEntity
import com.lanravik.sentinel.ui.activity.MultiClickListener
import com.lanravik.sentinel.viewmodel.DatabaseViewModel
import app.databinding.RelativeLayoutBinding
import app.ui.DialogClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The filter edits this request in place. Choosing a chip writes unitId or blockId straight into
 * it. The request travels in the arguments, so the fragment manager can make the sheet again (after
 * rotation or a process restart) with the no-argument constructor; a sheet made again edits its own
 * copy and reports to its host fragment.
 */
class FilterBottomSheetFragment() :
    BottomSheetDialogFragment(), View.OnTouchListener {
    /**
     * Keeps the listener in a field that does not survive re-creation, while the request goes into
     * arguments that do; callback covers the gap by falling back to the parent fragment.
     */
    constructor(callback: FilterListener, filterState: VisitorLogModel.VisitorLogRequest) : this() {
        listener = callback
        arguments = bundleOf("filterState" to filterState)
    }

    private var listener: FilterListener? = null
    /**
     * Uses the constructor's listener when there is one; otherwise it casts the parent fragment to
     * FilterListener, and that cast throws if there is no parent fragment or the parent does not
     * implement the interface.
     */
    val callback get() = listener ?: parentFragment as FilterListener
    /**
     * Read from the arguments once, on first use, and then kept, so addChip and the date fields
     * all work on the same object; the !! throws if the arguments lack this key.
     */
    val filterState by lazy { requireArguments().getParcelable<VisitorLogModel.VisitorLogRequest>("filterState")!! }
    /**
     * Assigned in onViewCreated; reading it earlier, for instance from addChip, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RelativeLayoutBinding


    private val viewModel: DatabaseViewModel by viewModel()

    // The views of the filter sheet, looked up by id under the names the code uses.
    private val View.img_cross: ImageView get() = findViewById(R.id.img_cross)
    private val View.autoCompleteBlockSearch: AutoCompleteTextView get() = findViewById(R.id.autoCompleteBlockSearch)
    private val View.autoCompleteUnitSearch: AutoCompleteTextView get() = findViewById(R.id.autoCompleteUnitSearch)
    private val View.autoCompleteBlock: AutoCompleteTextView get() = findViewById(R.id.autoCompleteBlock)
    private val View.autoCompleteUnit: AutoCompleteTextView get() = findViewById(R.id.autoCompleteUnit)
    private val View.fromDateEditTxt: EditText get() = findViewById(R.id.fromDateEditTxt)
    private val View.toDateEditTxt: EditText get() = findViewById(R.id.toDateEditTxt)
    private val View.submitBtn: Button get() = findViewById(R.id.submitBtn)


    interface FilterListener {
        fun onFilterApplied(visitorLogRequest: VisitorLogModel.VisitorLogRequest)
    }

    /**
     * Records the picked unit or block in the request and shows it as a closable chip. A unit with
     * a null id stores null in unitId. Picking one kind disables the other kind's search field.
     */
    fun addChip(it: Parcelable, chipGroup: ChipGroup) {
        val chip = Chip(requireContext())
        when (it) {
            is UnitEntity -> {
                filterState.unitId = it.id?.toInt()
                chip.text = it.unitNumber
                chip.setOnCloseIconClickListener(ChipRemoveClickListener(this, chipGroup, chip))
                binding.root.autoCompleteBlockSearch.isEnabled = false

            }
            is BlockEntity ->{
                filterState.blockId = it.blockId.toInt()
                chip.text = it.blockName
                chip.setOnCloseIconClickListener(BindingClickListener(this, chipGroup, 1, chip))
                binding.root.autoCompleteUnitSearch.isEnabled = false
            }
        }
        chip.apply {
            isCloseIconEnabled = true
            isClickable = true
            isCheckable = false
        }
        // New chip goes before the group's last child; only one selection chip is kept
        chipGroup.addView(chip, chipGroup.childCount - 1)
        // Example: with only the trailing child present, the count goes from 1 to 2 and nothing is
        // removed; a second pick inserts at index 1, the count reaches 3, and index 0, the earlier
        // chip, is dropped.
        if(chipGroup.childCount > 2){
            chipGroup.removeViewAt(0)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A DialogFragment's dialog already exists when onCreateView runs, so the show listener is
        // in place before the sheet first appears.
        dialog?.setOnShowListener(BottomSheetShowListener())
        return inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false)
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (view?.id) {
            R.id.linearLayoutBlock -> {
                binding.root.autoCompleteBlockSearch.showDropDown()
            }
            R.id.linearLayoutUnit -> {
                binding.root.autoCompleteUnitSearch.showDropDown()
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual after
        // the dropdown opens.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the layout inflated in onCreateView; the !! throws if that layout is not a data
        // binding layout.
        binding = DataBindingUtil.bind<RelativeLayoutBinding>(view)!!

        // Only a non-empty saved date is copied into its field, so a null or empty one leaves the
        // field as the layout defines it.
        filterState.fromDate.let {
            if (!filterState.fromDate.isNullOrEmpty())
                binding.root.fromDateEditTxt.setText(filterState.fromDate)
        }
        filterState.toDate.let {
            if (!filterState.toDate.isNullOrEmpty())
                binding.root.toDateEditTxt.setText(filterState.toDate)
        }


        // Each list the database emits becomes the unit or block search's dropdown.
        viewModel.database.getUnitList()?.asLiveData()?.observe(this, ViewStateObserver(this, 3))
        // Unlike the unit list above, whose getter may return null and then registers no observer,
        // the block flow is used without a null check. Both observers follow the fragment's own
        // lifecycle.
        viewModel.database.getBlockList().asLiveData().observe(this, LiveDataObserver(this, 2))

        binding.root.apply {
            img_cross.setOnClickListener(
                ClearSearchClickListener(this@FilterBottomSheetFragment, 2)
            )
            fromDateEditTxt.setOnClickListener(
                DialogClickListener(this@FilterBottomSheetFragment, 5)
            )
            toDateEditTxt.setOnClickListener(
                MultiClickListener(this@FilterBottomSheetFragment, 4)
            )
            submitBtn.setOnClickListener(
                ButtonClickListener(
                    3, this, this@FilterBottomSheetFragment
                )
            )
            // onTouch reads binding, so these touch listeners must be registered only after the
            // bind above.
            autoCompleteUnitSearch.setOnTouchListener(this@FilterBottomSheetFragment)
            autoCompleteBlockSearch.setOnTouchListener(this@FilterBottomSheetFragment)
        }

    }



    companion object {
        const val INITIAL_FLAG = 0
    }
}
