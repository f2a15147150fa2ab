/*
 * Verifies a regular visitor by one-time code. It binds the view model to the layout and turns its
 * error and result values into toasts and its loading flag into a dialog. It also runs the resend
 * countdown. While the countdown ticks, the resend link shows the remaining value and stays
 * disabled. When the countdown finishes, the link is enabled and re-runs verification on tap. A
 * row emitted on verifiedRowEvents opens the edit screen.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import android.widget.TextView
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.collectSharedFlow
import com.lanravik.sentinel.util.BindingAdapters.createMessageDialog
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.VerifyRegularVisitorViewModel
import app.databinding.VerifyRegularVisitorBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyRegularVisitorFragment : BaseFragment() {

    /**
     * Read lazily from the fragment arguments. Whether regularVisitorId is present decides which
     * verification the resend link runs.
     */
    private val navArgs by navArgs<VerifyRegularVisitorFragmentArgs>()

    override val layoutId get(): Int {
        return R.layout.verify_regular_visitor_fragment
    }

    companion object{
        private const val initialIndex = 0
    }

    val viewModel: VerifyRegularVisitorViewModel by viewModel()


    /**
     * Created only if an activity is attached when the binding is set up. If it stays null, the
     * show and dismiss calls below are skipped.
     */
    var loadingDialog: AlertDialog? = null
    override fun onBindingCreated(binding: ViewDataBinding) {
        (binding as VerifyRegularVisitorBinding).apply {
            fragmentVisibility = View.GONE
            val tvResendMobileOtp = root.findViewById<TextView>(R.id.tvResendOtp)
            setViewModel(this@VerifyRegularVisitorFragment.viewModel)
            setViewModelGroups(this@VerifyRegularVisitorFragment.viewModel)

            activity?.apply {
                loadingDialog = createMessageDialog(this, "Loading...")
            }

            this@VerifyRegularVisitorFragment.viewModel.apply {
                // A null error is ignored. Any other value is shown through its toString().
                errorState.observe(viewLifecycleOwner, Observer<Any?> { error ->
                    if (error != null) Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_SHORT).show()
                })
                // Only true shows the dialog. False or null dismisses it.
                loading.observe(viewLifecycleOwner, Observer<Boolean?> { isLoading ->
                    if (isLoading == true) loadingDialog?.show() else loadingDialog?.dismiss()
                })
                regularVisitorResult.observe(viewLifecycleOwner, Observer<Any?> { result ->
                    if (result != null) Toast.makeText(requireContext(), result.toString(), Toast.LENGTH_SHORT).show()
                })
                // Verify events go to a separate observer that is given this fragment.
                verifyEvent.observe(viewLifecycleOwner, VerifyRegularVisitorObserver(this@VerifyRegularVisitorFragment))

                // Posted so that the countdown wiring and the reveal of otpView run on a later
                // pass of the main thread. The link starts disabled until finish fires.
                otpView.post {
                    tvResendMobileOtp.isEnabled = false
                    countTime.apply {
                        // Each tick overwrites the label with the remaining value, clears the
                        // refresh icon and keeps the link disabled.
                        time.observe(viewLifecycleOwner, Observer {
                            tvResendMobileOtp.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                            tvResendMobileOtp.text = getString(R.string.resend_otp, "$it")
                            tvResendMobileOtp.isEnabled = false
                        })
                        finish.observe(viewLifecycleOwner, Observer {
                            tvResendMobileOtp.isEnabled = true
                            tvResendMobileOtp.text = "Resend OTP"
                            tvResendMobileOtp.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_refresh,0)
                            // The listener is attached only after the first finish, so taps during
                            // the countdown have no handler.
                            tvResendMobileOtp.setOnClickListener {
                                when {
                                    // When a visitor id was passed in, only that visitor is
                                    // verified. Otherwise the general verification runs.
                                    navArgs.regularVisitorId != null -> verifyParticularRegularVisitor(navArgs.regularVisitorId!!)
                                    else -> verifyRegularVisitor()
                                }
                            }
                        })
                    }
                    otpView.show()
                }
                // A complete code (or the keyboard's done) verifies it.
                otpView.post(DeferredUiAction2(1, binding, this@VerifyRegularVisitorFragment))
            }

            // Each emitted item is cast to RegularVisitorRow before navigating, so an item of
            // another type throws ClassCastException here.
            collectSharedFlow(this@VerifyRegularVisitorFragment.viewModel.verifiedRowEvents){
                this@VerifyRegularVisitorFragment.safeNavigate(ToRegularVisitorEditDirections(it as RegularVisitorRow))
            }

        }
    }

    private val viewCache = LinkedHashMap<Int, View>()
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
