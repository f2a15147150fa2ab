/*
 * Dispatches every click to one of several behaviours chosen by clickType, casting origin and obj
 * to the types that branch expects. Branches 0 and 1 forward a visitor id to an adapter's
 * listener, and 2 hands a dialog and activity to KioskActivity. Branch 3 validates the visitor and
 * picks a category before navigating, 4 asks for confirmation before deleting a unit, and any
 * other value resets a history filter. The caller must pair clickType with matching origin and
 * obj, or the casts throw ClassCastException.
 */
package com.lanravik.sentinel.adapter

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.Unit
import com.lanravik.network.model.VisitorDetails
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.KioskActivity
import com.lanravik.sentinel.ui.fragment.DismissOnClickListener
import com.lanravik.sentinel.ui.fragment.RegularVisitorDeleteClickListener
import com.lanravik.sentinel.ui.fragment.RegularVisitorDetailsEditFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorDetailsFragment
import com.lanravik.sentinel.ui.fragment.ToAddRegularVisitorDirections
import com.lanravik.sentinel.ui.fragment.VisitorVehicleHistoryFragment
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showFragmentToast
import app.databinding.FragmentRegularVisitorDetailsEditBinding
import app.databinding.FragmentVisitorVehicleHistoryBinding
import android.widget.Toast

/**
 * origin and obj are untyped so that one class can serve many screens, and their meaning depends
 * entirely on clickType.
 */
class AdapterClickListener(val clickType: Int, val origin: Any?, val obj: Any?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                (origin as RegularVisitorHistoryAdapter).onClickButton.onVisitorIdClick((obj as VisitorLogModel.VisitorLogResult).id)
            }
            1 -> {
                val visitor = (obj as VisitorDetails)
                (origin as VisitorDetailsAdapter).clickListener.onVisitorIdClick(visitor.id)
            }
            2 -> {
                KioskActivity.onDialogClick(origin as android.app.AlertDialog, obj as KioskActivity)
            }
            3 -> {
                // These bare casts smart-cast origin and obj for the rest of the branch.
                origin as RegularVisitorDetailsEditFragment
                obj as FragmentRegularVisitorDetailsEditBinding
                val visitor = origin.viewModel.visitor.value
                if (visitor != null) {
                    // A vehicle type without a number shows a toast and stops before anything is
                    // restyled or navigated; a visitor with neither type nor number passes.
                    if (visitor.vehicleNumber.isNullOrEmpty() && visitor.vehicleType != null) {
                        showFragmentToast(Toast.LENGTH_SHORT, origin, "Vehicle Number is required")
                        return
                    }
                    // The clicked view turns yellow, and the scan and id images go back to plain
                    // white circles with their icons hidden, so only the third option looks
                    // selected.
                    v.background = ContextCompat.getDrawable(
                        origin.requireContext(),
                        R.drawable.fab_yellow_shape
                    )
                    obj.iconThree.show()
                    obj.scanImage.background =
                        ContextCompat.getDrawable(
                            origin.requireContext(),
                            R.drawable.a_circle_white
                        )
                    obj.iconOne.hide()
                    obj.idImage.background =
                        ContextCompat.getDrawable(
                            origin.requireContext(),
                            R.drawable.a_circle_white
                        )
                    obj.iconTwo.hide()
                    // Category 3 is selected first, and the directions then read
                    // viewModel.visitor.value again rather than reusing the visitor checked above.
                    origin.viewModel.selectCategory(
                        AddRegularVisitorModel.ServiceProviderCategory(
                            3,
                            "https://assets.example/category_icons/cook.png",
                            "Cook"
                        )
                    )
                    obj.label.show()
                    obj.label.text = "Cook"
                    origin.safeNavigate(
                        ToAddRegularVisitorDirections(origin.viewModel.visitor.value)
                    )
                }
            }
            4 -> {
                origin as RegularVisitorDetailsFragment
                val unit = obj as Unit

                // A fragment without a context returns from onClick with no dialog. Touching
                // outside cannot dismiss the dialog, so OK or CANCEL is the only way out.
                AlertDialog.Builder(origin.context ?: return).apply {
                    setMessage("Do you want to delete this Flat?")
                    setPositiveButton("OK", RegularVisitorDeleteClickListener(origin, unit.id))
                    setNegativeButton("CANCEL", DismissOnClickListener())
                    create().apply {
                        setCanceledOnTouchOutside(false)
                        show()
                    }
                }
            }
            else -> {
                // Any clickType outside 0 to 4 lands here. It hides the clicked view and the
                // selected-filter view, resets the request to the default dates with no unit or
                // block, and runs the query again.
                origin as FragmentVisitorVehicleHistoryBinding
                (obj as VisitorVehicleHistoryFragment).apply {
                    v.hide()
                    origin.selectedFilter.hide()
                    request.fromDate = defaultFromDate
                    request.toDate = defaultToDate
                    request.unitId = null
                    request.blockId = null
                    viewModel.runFilteredQuery(request)
                }
            }
        }
    }
}
