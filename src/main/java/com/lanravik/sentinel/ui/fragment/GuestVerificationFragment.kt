/*
 * Runs the code verification screen for a guest passed as a navigation argument. The view model's
 * error state, error messages, verification result and verification state are each observed
 * against the view lifecycle through a separate observer object. After that, the layout is bound
 * to the view model and a loading dialog is created. Once the code input view runs its posted
 * work, the keyboard is shown for it. Both completing the code and pressing the done action then
 * call validateCode.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.ObserverDispatcher
import com.lanravik.sentinel.util.BindingAdapters.createMessageDialog
import com.lanravik.sentinel.util.setOnEditorDoneListener
import com.lanravik.sentinel.util.showKeyboard
import com.lanravik.sentinel.viewmodel.GuestVerificationViewModel
import app.databinding.OtpVerifyBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GuestVerificationFragment : BaseFragment() {

    private val navArgs: GuestVerificationFragmentArgs by navArgs()

    internal val viewModel : GuestVerificationViewModel by viewModel { parametersOf(navArgs.guestData) }

    lateinit var loadingDialog: AlertDialog

    override val layoutId get()              = R.layout.layout_guest_verification_fragment

    override fun onBindingCreated(binding: ViewDataBinding) = (binding as OtpVerifyBaseBinding).run {

        this@GuestVerificationFragment.viewModel.errorState.observe(viewLifecycleOwner,            ObserverDispatcher(this@GuestVerificationFragment, 2))

        this@GuestVerificationFragment.viewModel.errorMessageEvent.observe(viewLifecycleOwner,     GuestVerificationToastObserver(this@GuestVerificationFragment))

        this@GuestVerificationFragment.viewModel.verifiedEvent.observe(viewLifecycleOwner,         GuestDialogObserver(this@GuestVerificationFragment))

        this@GuestVerificationFragment.viewModel.verificationStateEvent.observe(viewLifecycleOwner, GuestVerificationStateObserver(this@GuestVerificationFragment))

        fragmentVisibility = View.GONE

        setViewModel(this@GuestVerificationFragment.viewModel)

        setViewModelGroups(this@GuestVerificationFragment.viewModel)

        loadingDialog = createMessageDialog(requireContext(), "Loading...")

        // post queues the setup on the UI thread, to run after the current work once the view is
        // attached, instead of touching the input view during binding.
        otpView.post { setupOtpView(this, this@GuestVerificationFragment) }

        // Unit makes the run block, and so this override, return Unit rather than the posted
        // call's Boolean.
        Unit
    }

    companion object {

        /**
         * Takes the binding and fragment explicitly because it lives in the companion and has no
         * instance of its own.
         */
        private fun setupOtpView(binding: OtpVerifyBaseBinding, fragment: GuestVerificationFragment) {

            binding.otpView.apply {

                showKeyboard(fragment.requireContext(), this)

                // validateCode is reached from two paths: a filled-in code, or the keyboard's done
                // action.
                setOtpCompletionListener { fragment.viewModel.validateCode() }

                setOnEditorDoneListener { fragment.viewModel.validateCode()  }
            }
        }
    }

}
