/*
 * Shows the check-in screen for a regular visitor: the view model is built from the visitor data
 * and verification code in the navigation arguments and is bound to the layout. The view model's
 * state drives a loading dialog, which shows while loading and closes on success or failure. A
 * success event leaves the screen with navigateUp.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.BindingAdapters.createMessageDialog
import com.lanravik.sentinel.viewmodel.RegularVisitorCheckInViewModel
import app.databinding.RegularVisitorCheckInBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegularVisitorCheckInFragment : BaseFragment() {
  lateinit var loadingDialog: AlertDialog
  private val navArgs: RegularVisitorCheckInFragmentArgs by navArgs()
  /**
   * The view model is created lazily on first access, so navArgs is read only after the fragment
   * has its arguments. The values are positional, so their order must match the constructor
   * parameters the view model's factory expects.
   */
  private val viewModel: RegularVisitorCheckInViewModel by viewModel {
    parametersOf(
      navArgs.visitorData,
      navArgs.verificationCode
    )
  }

  override val layoutId get() = R.layout.regular_visitor_check_in_fragment

  override fun onBindingCreated(binding: ViewDataBinding) {
    val childBinding = binding as RegularVisitorCheckInBinding
    fragmentVisibility = View.GONE
    childBinding.viewModel = viewModel
    setViewModelGroups(viewModel)
    // The dialog is built here because requireContext needs an attached fragment. observeStates
    // must run after this line, since its callbacks use loadingDialog.
    loadingDialog = createMessageDialog(requireContext(), "Loading...")
    childBinding.observeStates()
  }

  private fun RegularVisitorCheckInBinding.observeStates() {
    this@RegularVisitorCheckInFragment.viewModel.state.observe(viewLifecycleOwner) { state ->
      onState(state, success = {
        loadingDialog.dismiss()
      }, loading = {
        loadingDialog.show()
      }, failure = {
        loadingDialog.dismiss()
      })
    }
    this@RegularVisitorCheckInFragment.viewModel.successEvent.observe(viewLifecycleOwner) {
      findNavController().navigateUp()
    }
  }
}
