/*
 * Edits a regular visitor's details, using a view model built from the visitor in the navigation
 * arguments. On entry the visitor's time is replaced with the current time in hour, minute and
 * AM/PM form. Radio buttons change the visitor held in the view model's LiveData by copying it,
 * and a checkbox switches the name field between a short numeric entry and a longer filtered text
 * entry. The scan buttons open capture screens and pass the current visitor as JSON. Confirm
 * sanitizes the names and sets the visit case; loading disables confirm, and a success event pops
 * the screen.
 */
package com.lanravik.sentinel.ui.fragment

import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.lanravik.network.model.CarDetails
import com.lanravik.network.model.VisitorType
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.SpecialCharInputFilter
import com.lanravik.sentinel.viewmodel.VisitCase
import com.lanravik.sentinel.viewmodel.VisitorViewModel
import app.databinding.FragmentRegularVisitorDetailsEditBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RegularVisitorDetailsEditFragment : BaseFragment() {
  private val navArgs: VisitorDetailsEditArgs by navArgs()
  override val layoutId get() = R.layout.fragment_regular_visitor_details_edit

  val viewModel: VisitorViewModel by viewModel { parametersOf(navArgs.visitor) }

  override fun onBindingCreated(binding: ViewDataBinding) {
    val childBinding = binding as FragmentRegularVisitorDetailsEditBinding
    // The vehicle row of the form; the binding has no field for it.
    val carDetails: View = childBinding.root.findViewById(R.id.llVehicleRow)
    setViewModelGroups(viewModel)
    childBinding.viewModel = viewModel
    // This runs on every binding, so coming back to the screen refreshes the time again, and a
    // null visitor stays null. For example, at 14:05 in an English locale the time becomes "02:05
    // PM".
    viewModel.visitor.value = viewModel.visitor.value?.run {
      var dateTime: String? = null
      try {
        val cal: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        dateTime = sdf.format(cal.getTime())
      } catch (e: ParseException) {
        e.printStackTrace()
      }
      this.copy(time = dateTime ?: "")
    }
    // Confirm is enabled again before popping, because the loading state disabled it.
    viewModel.successEvent.observe(viewLifecycleOwner) {
      childBinding.btnConfirm.isEnabled = true
      popToDestination()
    }
    viewModel.state.observe(viewLifecycleOwner) { state ->
      onState(state, success = {
        childBinding.btnConfirm.isEnabled = true
      }, failure = {
        childBinding.btnConfirm.isEnabled = true
      }, loading = {
        childBinding.btnConfirm.isEnabled = false
      })
    }
    childBinding.btnConfirm.setOnClickListener {
      viewModel.sanitizeNames()
      // Names are sanitized before visitCase is set, so anything that observes visitCase sees the
      // cleaned names.
      viewModel.visitCase.value = VisitCase.VISITOR_DETAILS
    }
    childBinding.btnClose.setOnClickListener {
      // Close pops back to the home destination, while a successful confirm calls popToDestination
      // with no argument.
      popToDestination(R.id.home)
    }

    // radioTwo and typeRadioTwo both set the vehicle row's visibility, in opposite senses, so the
    // switch changed last decides whether the row shows.
    childBinding.radioTwo.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        carDetails.visibility = View.VISIBLE
      } else {
        carDetails.visibility = View.GONE
      }
    }
    childBinding.typeRadioTwo.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        carDetails.visibility = View.GONE
        // Clearing carDetails matches the visitor to the hidden vehicle row.
        viewModel.visitor.value = viewModel.visitor.value?.run {
          copy(carDetails = null)
        }
      } else {
        carDetails.visibility = View.VISIBLE
      }
    }
    // Only the checked case updates the visitor, so unchecking radioOne leaves visitorType as CAB.
    childBinding.radioOne.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        viewModel.visitor.value = viewModel.visitor.value?.run {
          copy(visitorType = VisitorType.CAB)
        }
      }
    }

    childBinding.typeRadioOne.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        viewModel.visitor.value = viewModel.visitor.value?.run {
          // Each time typeRadioOne is checked, any car details already entered are replaced with
          // empty strings.
          copy(carDetails = CarDetails(carNo = "", color = "", model = ""))
        }
      }
    }
    // Sets up the filters for the checkbox's starting state, and the listener below repeats this
    // on every change. When checked, the field takes digits only, at most 4; when unchecked, it
    // takes text of at most 8 characters that must pass both custom filters.
    if (childBinding.agreeCheckBox.isChecked) {
      childBinding.nameInput.filters = arrayOf(
          LengthFilter(4)
      )
      childBinding.nameInput.setInputType((InputType.TYPE_CLASS_NUMBER))
    } else {
      childBinding.nameInput.filters = arrayOf(
          LengthFilter(8),
          SpecialCharInputFilter(),
          CharTypeInputFilter()
      )
      childBinding.nameInput.setInputType((InputType.TYPE_CLASS_TEXT))
    }
    childBinding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
      if (childBinding.agreeCheckBox.isChecked) {
        childBinding.nameInput.filters = arrayOf(LengthFilter(4))
        childBinding.nameInput.setInputType((InputType.TYPE_CLASS_NUMBER))
      } else {
        childBinding.nameInput.filters = arrayOf(LengthFilter(8),
            SpecialCharInputFilter(),
            CharTypeInputFilter())
        childBinding.nameInput.setInputType((InputType.TYPE_CLASS_TEXT))
      }
    }
    childBinding.scanImage.setOnClickListener {
      // The visitor is passed as JSON text, so Gson sends a null visitor as the string "null".
      findNavController().navigate(RegularVisitorDetailsEditFragmentDirections.actionCheckInVisitorImageScan(Gson().toJson(viewModel.visitor.value)))
    }
    childBinding.idImage.setOnClickListener {
      findNavController().navigate(RegularVisitorDetailsEditFragmentDirections.actionCheckInVisitorIdScan(Gson().toJson(viewModel.visitor.value)))
    }
    childBinding.photoImage.setOnClickListener {
      findNavController().navigate(RegularVisitorDetailsEditFragmentDirections.actionCheckInVisitorPhotoScan(Gson().toJson(viewModel.visitor.value)))
    }
  }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
