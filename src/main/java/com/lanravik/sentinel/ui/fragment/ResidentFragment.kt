/*
 * Collects a six-character code on the resident search screen, passes it to the search view model,
 * and follows the view model's streams: a loading dialog, error dialogs, the code text and
 * navigation to resident details. The code field's done action is attached after a short delay,
 * through ResidentOtpSubmitAction.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.createMessageDialog
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.viewmodel.ResidentSearchViewModel
import app.databinding.OtpInputBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResidentFragment : BaseFragment() {
    override val layoutId get(): Int = R.layout.fragment_resident

    val viewModel: ResidentSearchViewModel by viewModel()

    /**
     * Created only when the fragment has an activity; while it is null, the loading observer's
     * show and dismiss calls do nothing.
     */
    @JvmField var loadingDialog: AlertDialog? = null

    override fun onBindingCreated(binding: ViewDataBinding) {
        (binding as OtpInputBaseBinding).apply {
            setViewModelGroups(viewModel)
            fragmentVisibility = View.GONE
            activity?.let {
                loadingDialog = it.createMessageDialog("Loading...")
            }

            viewModel.loading.observe(viewLifecycleOwner) {
                if (it) loadingDialog?.show() else loadingDialog?.dismiss()
            }
            viewModel.errorMessage.observe(viewLifecycleOwner) {
                handleErrorDialog(this@ResidentFragment, it)
            }
            viewModel.otpText.observe(viewLifecycleOwner) {
                otpView.setText(it)
            }
            // The event's content is taken here, and navigation happens only when that content is
            // non-null.
            viewModel.resident.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled().let {
                when {
                    it != null -> findNavController().navigate(
                        NavigateToResidentDetailsDirections(it)
                    )
                }
            }
            }
            // Showing the keyboard and attaching the done action both wait 300 ms after the
            // binding is set up.
            otpView.postDelayed({
                otpView.apply {
                    showKeyboard()
                    setOnDoneAction(ResidentOtpSubmitAction(this@ResidentFragment, this))
                }
            }, 300)
        }
    }

    /**
     * Hides the keyboard from the activity's focused view before the fragment is torn down.
     */
    override fun onDestroy() {
        activity?.apply {
            this.hideKeyboardFromFocus()
        }
        super.onDestroy()
    }
}
