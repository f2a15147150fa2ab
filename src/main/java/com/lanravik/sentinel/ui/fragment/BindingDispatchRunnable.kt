/*
 * Runs deferred view setup for one of three screens, chosen by caseId. Case 0 and the fallback set
 * an adapter taken from the fragment on an autocomplete field. Case 1 shows the keyboard for the
 * OTP view and wires it to the resident search. The binding and the fragment must have the types
 * that the chosen branch casts to.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.DeliveryEntryBinding
import app.databinding.OtpInputBaseBinding
import app.databinding.VehicleSearchBinding
import com.lanravik.sentinel.util.setOnEditorDoneListener
import com.lanravik.sentinel.util.showKeyboard

class BindingDispatchRunnable(val caseId: Int, val binding: ViewDataBinding, val fragment: BaseFragment) : Runnable {
    override fun run() {
            when (caseId) {
                0 -> {
                    val bindingIns = binding as DeliveryEntryBinding
                    val frameIns = fragment as DeliveryEntryForExistingFragment
                    bindingIns.destinationDropdown.setAdapter(frameIns.companyAdapter)
                    return
                }
                1 -> {
                    val bindingIns = binding as OtpInputBaseBinding
                    val frameIns = fragment as ResidentFragment
                    val otpView = bindingIns.otpView
                    // The keyboard is shown only while the fragment is attached to an activity.
                    frameIns.activity?.let { showKeyboard(it, otpView) }
                    otpView.setOtpCompletionListener {
                        // A search starts only for exactly four characters, whether the code is
                        // completed or Done is pressed. The Done path also shows the loading
                        // dialog before searching.
                        if (it.length == 4) {
                            frameIns.viewModel.residentSearch(it)
                        }
                    }

                    //If user prefers to press "Done" on the keyboard
                    otpView.setOnEditorDoneListener {
                        // The Done action is never consumed (EditorActionListener returns false), so
                        // Done always falls through to default handling.
                        if (otpView.text.toString().length == 4) {
                            frameIns.loadingDialog?.show()
                            frameIns.viewModel.residentSearch(otpView.text.toString())
                            return@setOnEditorDoneListener
                        }
                        false
                    }
                }
                else -> {
                    val bindingIns = binding as VehicleSearchBinding
                    val frameIns = fragment as ResidentVehicleSearchFragment
                    bindingIns.typeInput.setAdapter(frameIns.parkingAdapter)

                }
            }
    }

}
