/*
 * Handles button clicks for five screens in one listener class. kind picks a branch, which casts
 * first and second to that screen's fragment, binding or data. The branch then navigates, shows a
 * message dialog, resets a history filter, applies a date filter, or marks a visitor as a driver.
 * Every branch works through state the fragment owns, such as its view model, request object,
 * filter state or alert dialog. The listener keeps nothing but the two references.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.Message
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.EntryList
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showToast
import app.databinding.FragmentRegularVisitorDetailsEditBinding
import app.databinding.ListScreenBinding

/**
 * kind selects the branch and fixes the types of first and second: 0 EntryFragment and EntryList,
 * 1 MessageFragment and Message, 2 ListScreenBinding and DeliveryHistoryFragment, 3 dialog View
 * and FilterBottomSheetFragment, and any other kind RegularVisitorDetailsEditFragment and
 * FragmentRegularVisitorDetailsEditBinding.
 */
class ButtonClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = first as EntryFragment
                val data = second as EntryList
                // Only ids 1 to 4 navigate; personal and commercial entries open the same search
                // screen, told apart by the type string.
                when (data.id) {
                    1 -> fragment.safeNavigate(NavigateToVisitorSearchDirections("PERSONAL_VISITOR_ENTRY"))
                    2 -> fragment.safeNavigate(NavigateToVerifyRegularVisitorFragment("ENTRY_SECTION_REGULAR_VISITOR_ENTRY", null))
                    3 -> fragment.safeNavigate(NavigateToVisitorSearchDirections("COMMERCIAL_VISITOR_ENTRY"))
                    4 -> fragment.safeNavigate(NavigateToVehicleEntryScreen("VEHICLE_ENTRY"))
                }
            }

            1 -> {
                val fragment = first as MessageFragment
                val message = second as Message
                // Null user or unit fields print as the text null; for example, a message with no
                // unit gives a title ending in (null - null).
                val title =
                    "${message.user?.firstName} ${message.user?.lastName} (${message.unit?.blockName} - ${message.unit?.unitNumber})"
                // The fragment's one alertDialog is reconfigured on each click, so the previous
                // message's title, text and button are replaced before it is shown.
                fragment.alertDialog.run {
                    setTitle(title)
                    setMessage(message.message)
                    setPositiveButton("OK", DialogOkListener())
                }
                fragment.alertDialog.show()
            }

            2 -> {
                val binding = first as ListScreenBinding
                val fragment = second as DeliveryHistoryFragment
                val initialValue = DeliveryHistoryFragment.INITIAL_VALUE
                // Hides the clicked clear button and the filter chip. It then puts the fragment's
                // shared request back to the default date range with no unit or block before the
                // view model resets.
                view.hide()
                binding.selectedFilter.hide()
                val request = fragment.request
                request.fromDate = fragment.defaultFromDate
                request.toDate = fragment.defaultToDate
                request.unitId = null
                request.blockId = null
                fragment.viewModel.reset()
            }

            3 -> {
                val dialogView = first as View
                val fragment = second as FilterBottomSheetFragment
                val initialFlag = FilterBottomSheetFragment.INITIAL_FLAG
                // A blank date field leaves the existing date in filterState as it is; only
                // non-empty text overwrites it.
                if (!dialogView.findViewById<EditText>(R.id.fromDateEditTxt).text.isNullOrEmpty()) {
                    fragment.filterState.fromDate =
                        dialogView.findViewById<EditText>(R.id.fromDateEditTxt).text.toString()
                }

                if (!dialogView.findViewById<EditText>(R.id.toDateEditTxt).text.isNullOrEmpty()) {
                    fragment.filterState.toDate =
                        dialogView.findViewById<EditText>(R.id.toDateEditTxt).text.toString()
                }
                // The callback gets the same filterState object the fragment keeps, and the sheet
                // closes only after that call.
                fragment.callback.onFilterApplied(fragment.filterState)
                fragment.dismiss()
            }

            else -> {
                val fragment = first as RegularVisitorDetailsEditFragment
                val binding = second as FragmentRegularVisitorDetailsEditBinding
                val initialFlag = RegularVisitorDetailsEditFragment.INITIAL_FLAG
                // Nothing happens until the view model has a visitor loaded.
                val visitor = fragment.viewModel.visitor.value ?: return
                // A vehicle type without a vehicle number stops the step with a toast. No vehicle
                // at all passes, and so does a filled-in number.
                if (visitor.vehicleNumber.isNullOrEmpty()) {
                   if (visitor.vehicleType != null){
                       fragment.context.showToast("Vehicle Number is required")
                       return
                   }
                }

                val context = fragment.requireContext()
                // The clicked view gets the selected background, and the photo and scan options go
                // back to the gray circle. Only iconTwo stays visible, so this option alone looks
                // chosen.
                view.background = ContextCompat.getDrawable(context, R.drawable.view_two_background)
                binding.iconTwo.show()
                binding.photoImage.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_circle_gray)
                binding.iconThree.hide()
                binding.scanImage.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_circle_gray)
                binding.iconOne.hide()
                fragment.viewModel
                    .selectCategory(
                        AddRegularVisitorModel.ServiceProviderCategory(
                            2,
                            "https://assets.example/category_icons/driver.png",
                            "Driver"
                        )
                    )
                binding.label.show()
                binding.label.text = "Driver"
                // The visitor is read again after selectCategory, so the navigation argument
                // reflects the view model's state after the category change.
                val visitor1 = fragment.viewModel.visitor.value
                fragment.safeNavigate(ToAddRegularVisitorDirections(visitor1))
            }
        }
    }
}
