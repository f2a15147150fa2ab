/*
 * Handles clicks for dialogs, pickers and screens of the visitor, camera and call flows, choosing
 * the action by the integer type and casting target to the object that action needs. Most branches
 * dismiss a dialog, navigate, or show a child dialog fragment on the target fragment's child
 * fragment manager. Type 1 changes the call audio route, and type 5 opens a date picker bound to
 * the clicked field. Any type above 11, or below 0, is treated as a WrongParkingFragment click,
 * and a target of the wrong class throws ClassCastException on click.
 */
package app.ui

import android.app.AlertDialog
import android.telecom.CallAudioState
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.lanravik.sentinel.R
import com.lanravik.sentinel.customcamera.SelectPictureFragment
import com.lanravik.sentinel.ui.activity.CallActivity
import com.lanravik.sentinel.ui.activity.KioskActivity
import com.lanravik.sentinel.ui.fragment.AddRegularVisitor2Fragment
import com.lanravik.sentinel.ui.fragment.AllDetailsDialogFragment
import com.lanravik.sentinel.ui.fragment.FilterBottomSheetFragment
import com.lanravik.sentinel.ui.fragment.GatePassDialogFragment
import com.lanravik.sentinel.ui.fragment.ParkingDetailsDialogFragment
import com.lanravik.sentinel.ui.fragment.PatrolRouteFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorCheckOutFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorsFragment
import com.lanravik.sentinel.ui.fragment.SearchRegularVisitorFragment
import com.lanravik.sentinel.ui.fragment.VisitorInformationChangeFragment
import com.lanravik.sentinel.ui.fragment.WrongParkingFragment
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showDatePicker
import app.databinding.SearchInputBinding
import app.databinding.VisitorInformationChangeBinding
import androidx.databinding.DataBindingUtil
import logging.AppLogger

/**
 * Unlike the other click listeners, target comes first and type second, and target cannot be null.
 */
class DialogClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as SelectPictureFragment
                SelectPictureFragment.apply {
                    // The back stack is popped up to and including book_index_fragment. The photo
                    // path from the nav arguments is then published as a fragment result under
                    // requestKey, with the bundle key photoFile, for a listener registered on that
                    // key.
                    fragment.findNavController().popBackStack(
                        R.id.book_index_fragment,
                        true
                    )
                    fragment.setFragmentResult(
                        "requestKey", bundleOf("photoFile" to fragment.navArgs.photoFile)
                    )
                }
            }

            1 -> {
                val activity = target as CallActivity
                CallActivity.apply {
                    // The audio route follows the current speakerphone state. No route is set when
                    // callService is null, though the state is still logged.
                    activity.viewModel.callService?.setAudioRoute(
                        if (activity.audioManager.isSpeakerphoneOn) CallAudioState.ROUTE_SPEAKER
                        else CallAudioState.ROUTE_EARPIECE
                    )
                    AppLogger.log("${activity.viewModel.call?.state} ${activity.audioManager.isSpeakerphoneOn}")
                }
            }
            2 -> {
                // Type 2 expects the platform android.app.AlertDialog, while type 7 expects the
                // AppCompat AlertDialog; the two classes are not interchangeable for these casts.
                val dialog = target as AlertDialog
                KioskActivity.apply {
                    dialog.dismiss()
                }
            }
            3 -> {
                val fragment = target as AddRegularVisitor2Fragment
                AddRegularVisitor2Fragment.apply {
                    // lastInput is set to "front" before navigating, so the view model already
                    // holds it when the custom camera screen starts.
                    fragment.viewModel.lastInput = "front"
                    fragment.safeNavigate(ActionOnlyNavDirections(R.id.navigate_to_custom_camera))
                }
            }
            4 -> {
                val dialog = target as AllDetailsDialogFragment
                AllDetailsDialogFragment.apply {
                    dialog.dismiss()
                }
            }
            5 -> {
                val fragment = target as FilterBottomSheetFragment
                FilterBottomSheetFragment.apply {
                    // The clicked view must be an EditText, and the picker is tied to that field.
                    showDatePicker(fragment.requireContext(), v as EditText)
                }
            }
            6 -> {
                val dialog = target as GatePassDialogFragment
                dialog.apply {
                    dialog.dismiss()
                }
            }
            7 -> {
                val dialog = target as androidx.appcompat.app.AlertDialog
                PatrolRouteFragment.apply {
                    dialog.dismiss()
                }
            }
            8 -> {
                val fragment = target as RegularVisitorCheckOutFragment
                fragment.apply {
                    // The fromWhere value decides which nav argument carries the visitor: visitorLogData
                    // when coming from outside the regular visitor flow, visitorData
                    // otherwise. A missing argument passes a null id.
                    if (fragment.navArgs.fromWhere == "FROM_OUTSIDE_OF_REGULAR_VISITOR_FLOW") {
                        val regularVisitor = fragment.navArgs.visitorLogData
                        val dialog = AllDetailsDialogFragment(
                            visitorId = regularVisitor?.id ?: null
                        )
                        // Both branches show the dialog under the same tag, so a lookup by
                        // AllDetailsDialogFragment finds it whichever nav argument supplied the
                        // id.
                        dialog.show(fragment.childFragmentManager, "AllDetailsDialogFragment")
                    } else {
                        val regularVisitor = fragment.navArgs.visitorData
                        val dialog = AllDetailsDialogFragment(
                            visitorId = regularVisitor?.id ?: null
                        )
                        dialog.show(fragment.childFragmentManager, "AllDetailsDialogFragment")
                    }
                }
            }

            9 -> {
                val fragment = target as RegularVisitorsFragment
                RegularVisitorsFragment.apply {
                    // The list's ADD opens the enrolment search (find by mobile).
                    fragment.safeNavigate(ActionOnlyNavDirections(R.id.searchRegularVisitorFragment))
                }
            }
            10 -> {
                val binding = target as SearchInputBinding
                binding.apply {
                    // Type 10 takes the search input binding rather than a fragment and empties
                    // the field.
                    binding.searchInput.setText("")
                }
            }

            11 -> {
                val fragment = target as VisitorInformationChangeFragment
                fragment.apply {
                    // The keyboard is hidden first. The countdown restarts only if a data binding
                    // is attached to the fragment's root view; otherwise nothing further happens.
                    fragment.requireActivity().hideKeyboardFromFocus()
                    val viewMode = fragment.viewModel
                    DataBindingUtil.getBinding<VisitorInformationChangeBinding>(fragment.requireView())?.let(fragment::restartCountdown)
                }
            }

            else -> {
                // Types 12 and up, and negative types, end here. The fragment's current
                // parkingResponse is handed to a new ParkingDetailsDialogFragment shown on the
                // child fragment manager.
                val fragment = target as WrongParkingFragment
                WrongParkingFragment.apply {
                    val parkingResponse = fragment.parkingResponse
                    val dialog = ParkingDetailsDialogFragment(
                        response = parkingResponse
                    )
                    dialog.show(fragment.childFragmentManager, "ParkingDetailsDialogFragment")
                }
            }
        }
    }
}
