/*
 * Runs one click action chosen by the kind code, and casts target to the type that kind needs. The
 * actions are clearing the alert search field, opening the identity scan with lastInput set to
 * "front", dismissing the filter sheet, showing a patrol route summary, opening unit selection to
 * edit a regular visitor, and showing all details of a visitor who is checking out. Only the
 * patrol case builds UI. It fills a summary dialog from the fragment's view model and startTime,
 * stores endTime back on the fragment, and wires the dialog's dismiss and submit buttons.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.button.MaterialButton
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.DialogClickHandler
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showFragmentToast
import app.databinding.AlertsBinding
import logging.AppLogger
import java.util.Calendar
import android.widget.EditText
import android.widget.Toast

class ClearSearchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The cross icon empties the alert search; the emptied text is searched after the
            // debounce.
            0 -> (target as AlertsBinding).root.findViewById<EditText>(R.id.etSearch).setText("")
            1 -> {
                val fragment = target as AddRegularVisitor2Fragment
                fragment.viewModel.lastInput = "front"
                fragment.safeNavigate(ActionOnlyNavDirections(R.id.action_to_scanIdentityFragment))
            }
            2 -> { val fragment = target as FilterBottomSheetFragment
                fragment.dismiss()
            }
            3 -> {
                val fragment = target as PatrolRouteFragment
                // A selectedIndex of -1 leads only to a toast, and no dialog is built.
                if (fragment.viewModel.selectedIndex == -1) {
                    showFragmentToast(Toast.LENGTH_SHORT, fragment, "No checkpoints assigned to this route")
                } else {
                    val dialog = AlertDialog.Builder(fragment.requireContext()).create()
                    val dialogView = fragment.layoutInflater.inflate(R.layout.patrol_route_summary_dialog, null)
                    dialogView.findViewById<TextView>(R.id.route_name).text = fragment.viewModel.selectedIndex.toString()
                    // The count is the number of results minus selectedIndex, so 10 results with
                    // selectedIndex 3 shows "7". If details or its results are null, the safe-call
                    // chain yields null and the text becomes "null".
                    dialogView.findViewById<TextView>(R.id.active_checkpoints)
                        .text = ((fragment.viewModel.details.value)?.results?.size?.minus(fragment.viewModel.selectedIndex)).toString()
                    // endTime is overwritten on each click, so the elapsed time always runs from
                    // startTime to the latest tap.
                    fragment.endTime = Calendar.getInstance().time
                    val timeDiff = fragment.endTime.time - fragment.startTime.time
                    // Hours are whole hours and minutes are the remainder. For example, 5,400,000
                    // ms gives hours 1 and minutes 30.
                    val hours = (timeDiff / (1000 * 60 * 60)).toInt()
                    val minutes = ((timeDiff / (1000 * 60)) % 60).toInt()
                    // Under an hour only minutes are shown, so 60,000 ms gives "1 minute".
                    // Otherwise the result is "h:m", with minutes not zero-padded, so 3,900,000 ms
                    // gives "1:5 hour".
                    val hrString = when {
                        hours == 0 -> "$minutes ${if (minutes == 1) "minute" else "minutes"}"
                        hours == 1 -> "$hours:$minutes hour"
                        else -> "$hours:$minutes hours"
                    }
                    AppLogger.log("PatrolRouteFragment: " + fragment.startTime + " " + fragment.endTime)
                    dialogView.findViewById<TextView>(R.id.timeSpend).text = hrString
                    dialogView.findViewById<MaterialButton>(R.id.btnDismiss)
                        .setOnClickListener(DialogClickHandler(dialog, 5))
                    dialogView.findViewById<MaterialButton>(R.id.btnSubmit)
                        .setOnClickListener(ActionClickListener(1,dialog,fragment))
                    // A tap outside the dialog does not close it, which leaves the two wired
                    // buttons as the way out.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setView(dialogView)
                    dialog.show()
                }
            }
            4 -> {
                val fragment = target as RegularVisitorDetailsFragment;
                val data = fragment.args.data.visitor
                // copy changes only the navigation flag on the passed visitor, which the unit
                // screens read (under visitorData) to pick multiple selection. A null visitor is
                // passed on as null.
                fragment.safeNavigate(SelectFlatsDirections(
                    data?.copy(navigationFlag = "REGULAR_VISITOR_DETAILS_EDIT")))
            }
            else -> {
                val fragment = target as VisitorCheckOutFragment
                // visitorData may be null, and in that case a null id is handed to the details
                // dialog.
                val visitorData = fragment.args.visitorData
                AllDetailsDialogFragment(visitorData?.id).show(fragment.childFragmentManager, "AllDetailsDialogFragment")
            }
        }
    }
}
