/*
 * Shows a dialog of one visitor's unit associations, backed by a GuardApprovalViewModel built from
 * that visitor. onCreateView inflates the layout, tints two rounded backgrounds and wires the
 * header and close actions. It then collects the view model's visitor state, and each emission
 * refreshes the list and the optional fields. For each row, the adapter calls back into bind,
 * which colours the row by app availability, picks the status and arrow icons and wires the call
 * actions. onStart sets the dialog's size each time the dialog starts.
 */
package com.lanravik.sentinel.ui.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.BindingListAdapter
import com.lanravik.sentinel.adapter.MultiClickListener
import com.lanravik.sentinel.util.collectStateFlow
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.setDialogSize
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.GuardApprovalViewModel
import app.databinding.HeaderBindingBase
import app.databinding.RecyclerCardBinding
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Lists one visitor's unit associations. The callback gets "Viewed" from the header action, or the
 * number of a row's unit, to call.
 */
class ViewDetailsDialogFragment(
   private val data: GuardApprovalModel.GuardApprovalVisitor,
   val onSelectedCallback: (String?) -> Unit
) : DialogFragment(), BindingListAdapter.BindingInterface<GuardApprovalModel.VisitorAuthUnitAssociations> {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerCardBinding
    private lateinit var adapter: BindingListAdapter<GuardApprovalModel.VisitorAuthUnitAssociations>
    /**
     * Koin passes data to the view model's factory as its parameter, so the dialog's state is tied
     * to the visitor given to the constructor.
     */
    private val viewModel: GuardApprovalViewModel by viewModel { parametersOf(data) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(this@ViewDetailsDialogFragment.layoutInflater, R.layout.guard_approval_view, container, false)
        // mutate() gives this view its own drawable state, so setColor does not recolour other
        // users of rounded_rectangle_white. A missing resource or a non-GradientDrawable makes the
        // cast throw.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_rectangle_white)?.mutate() as GradientDrawable
        drawable.setColor(ContextCompat.getColor(requireContext(), R.color.device_default_background))
        binding.container.background = drawable

        // A second mutated copy gives the list a fill separate from the container's.
        val drawable1 = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_rectangle_white)?.mutate() as GradientDrawable
        drawable1.setColor(Color.parseColor("#f1f1f1"))
        binding.unitList.background = drawable1


        // The header region sends the fixed text "Viewed" instead of a phone number, so the
        // callback must tell the two cases apart.
        binding.clickableRegion.setOnClickListener { onSelectedCallback("Viewed") }
        binding.crossIcon.setOnClickListener { dismiss() }

        // This fragment acts as the adapter's BindingInterface, so every row is filled by bind
        // below.
        adapter = BindingListAdapter(R.layout.item_unit_list, this)
        binding.unitList.adapter = adapter
        // Each emission replaces the list. A null or empty purpose or address hides its field;
        // otherwise the text goes into entry or address.
        collectStateFlow(viewModel.visitorState){
            // The state is cast to the visitor type, and any other type throws here.
            it as GuardApprovalModel.GuardApprovalVisitor
            adapter.submitList(it.visitorAuthUnitAssociations)
            if(it.purpose.isNullOrEmpty()) binding.entryNoteField.hide()
            else {
                binding.entryNoteField.show()
                binding.entry.text = it.purpose
            }
            if(it.visitor?.address.isNullOrEmpty()) binding.addressField.hide()
            else {
                binding.addressField.show()
                binding.address.text = it.visitor?.address
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogSize(90)
    }

    private val viewCache = LinkedHashMap<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        private const val initialIndex = 0
    }

    /**
     * Only HeaderBindingBase rows are filled. Rows of any other binding type keep their inflated
     * state.
     */
    override fun bind(position: Int, binding: ViewDataBinding, item: GuardApprovalModel.VisitorAuthUnitAssociations) {
        when (binding) {
            is HeaderBindingBase -> {
                // A null unit or field prints as the text "null" in blockName.
                binding.blockName.text = "${item.unit?.blockName}-${item.unit?.unitNumber}"
                // An exception while styling a row is logged. The steps after it in that row,
                // including the click listeners, are then skipped.
                try {
                    val drawable = (ContextCompat.getDrawable(requireContext(), R.drawable.bg_unit_status)?.mutate() as GradientDrawable)
                    // Despite the names, progress becomes the border colour and stroke becomes the
                    // fill colour.
                    val stroke: Int
                    val progress: Int
                    // True takes the first colour pair. False or null takes the second.
                    when(item.appAvailable) {
                            true -> {
                                progress = Color.parseColor("#d0e9d4")
                                stroke = Color.parseColor("#f4fef3")
                            }
                            else -> {
                                progress = Color.parseColor("#f3c9c5")
                                stroke = Color.parseColor("#fff0f1")
                            }
                        }

                    // The border width is one dp in pixels, rounded by adding 0.5 and truncating.
                    // At density 2.0 that is 2.5, which becomes 2 px. At density 3.0 it is 3.5,
                    // which becomes 3 px.
                    drawable.setStroke((1 * requireContext().resources.displayMetrics.density + 0.5f).toInt(), progress)
                    drawable.setColor(stroke)
                    binding.root.background = drawable
                    // Statuses other than these three leave the status image unchanged.
                    when (item.authorizationStatus) {
                        "AUTHORIZED" -> binding.status.setImageResource(R.drawable.ic_round_tag_faces_24)
                        "PENDING" -> binding.status.setImageResource(R.drawable.ic_outline_tag_faces_24)
                        "DENIED" -> binding.status.setImageResource(R.drawable.ic_tag_filled_2)
                    }
                    // SELF shows the vertical-more icon. Any other value, including a null unit or
                    // status, shows the expand icon.
                    when(item.unit?.occupancyStatus){
                        "SELF" -> binding.arrow.setImageResource(R.drawable.ic_more_vert_black_24dp)
                        else -> {
                            binding.arrow.setImageResource(R.drawable.ic_expand_more)
                        }
                    }
                    // The circle passes the unit's phone number to the callback, which gets null
                    // when the unit or its number is absent.
                    binding.circleBackground.setOnClickListener {  onSelectedCallback(item.unit?.phoneNumber) }
                    binding.callIcon.setOnClickListener(MultiClickListener(binding, 10))
                }catch (e: Exception) { AppLogger.logError(e) }
            }
        }
    }
}
