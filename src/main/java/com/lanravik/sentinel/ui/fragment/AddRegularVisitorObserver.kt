/*
 * Chooses its behaviour by an integer mode fixed at construction: mode 0 fills the type dropdown
 * from a list of strings, and any other mode handles a Boolean OTP check result. The two public
 * constructors take the same two arguments. Only their order picks the mode: fragment first gives
 * 0, binding first gives 1. On a true result it locks the OTP inputs, shows the visitor section
 * and clears the fragment's handler queue. It also replays a camera click if the view model's
 * pendingClick flag is set.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showFragmentToast
import app.databinding.FragmentAddRegularVisitorBinding
import android.widget.Toast

/**
 * The private primary constructor holds the mode, so callers can only reach 0 or 1 through the
 * argument order of the public constructors.
 */
class AddRegularVisitorObserver<T> private constructor(
    private val mode: Int,
    private val binding: FragmentAddRegularVisitorBinding,
    private val fragment: AddRegularVisitorFragment
) : Observer<T> {

    /**
     * Fragment-then-binding order selects mode 0, which expects List<String> emissions.
     */
    constructor(
        fragment: AddRegularVisitorFragment,
        binding: FragmentAddRegularVisitorBinding
    ) : this(
        mode = 0,
        binding = binding,
        fragment = fragment
    )

    /**
     * Binding-then-fragment order selects mode 1, which expects Boolean emissions; swapping the
     * arguments at a call site switches the behaviour without any compile error.
     */
    constructor(
        binding: FragmentAddRegularVisitorBinding,
        fragment: AddRegularVisitorFragment
    ) : this(
        mode = 1,
        binding = binding,
        fragment = fragment
    )

    override fun onChanged(value: T) {

        when(mode){
            0 -> {
                val fragment : AddRegularVisitorFragment = fragment
                val binding : FragmentAddRegularVisitorBinding = binding
                // The cast checks only that the value is a List; element types are not verified
                // until the adapter reads them.
                val otpState  = value as List<String>


                val options = otpState
                val dropdownAdapter = ArrayAdapter(fragment.requireContext(), R.layout.item_dropdown, R.id.textView, options)

                // Attach the adapter to the dropdown

                binding.typeDropdown.post {
                    // Setting the adapter inside post queues it on the view's message queue, so it
                    // runs on the main thread after the work already queued there.
                    binding.typeDropdown.setAdapter(dropdownAdapter)
                }
            }
            else -> {
                val state  = value as Boolean
                if (state) {
                    binding.tickImg.show()
                    binding.otpEditText.isEnabled = false
                    binding.resendBtn.isEnabled = false
                    binding.visitorSection.show()
                    // A null token removes every pending callback and message on the fragment's
                    // handler; if the handler is null, nothing is removed.
                    fragment.handler?.removeCallbacksAndMessages(null)
                    // The deferred click is replayed once, and the flag is then cleared so a later
                    // true emission does not click again.
                    if(fragment.viewModel.pendingClick){
                        binding.cameraView.performClick()
                        fragment.viewModel.pendingClick = false
                    }
                } else {
                    // A false result only shows a toast; the OTP field and resend button keep
                    // their current enabled state.
                    showFragmentToast(Toast.LENGTH_SHORT, fragment, "OTP is expired or visitor giving incorrect OTP")
                }

            }
        }
    }





}
