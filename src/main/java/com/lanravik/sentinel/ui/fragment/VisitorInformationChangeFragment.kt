/*
 * Lets a visitor's stored details be edited and confirmed with an OTP, building its view model
 * from the visitorData navigation argument. onBindingCreated wires everything: it starts a 30 s
 * countdown that keeps tvResendOtp hidden and disabled, sends btnVerify taps to updateVisitorInfo,
 * and turns view-model events into toasts, progress-dialog updates and a navigate-up on success. A
 * photo returned from the camera screen under "requestKey" is copied into the state as
 * imageUriLocal. The countdown is tied to the lifecycle: onPause cancels the timer, and onResume
 * restarts it only while countdownRunning is still true.
 */
package com.lanravik.sentinel.ui.fragment

import android.app.ProgressDialog
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.BindingAdapters.createMessageDialog
import com.lanravik.sentinel.viewmodel.VisitorInformationChangeViewModel
import app.databinding.VisitorInformationChangeBinding
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale
import com.lanravik.sentinel.util.showFragmentToast
import com.lanravik.sentinel.util.showFragmentToastResource
import android.widget.Toast
import com.lanravik.sentinel.state.observeEvent

class VisitorInformationChangeFragment : BaseFragment() {

    val navArgs: VisitorInformationChangeFragmentArgs by navArgs()
    /**
     * Koin passes navArgs.visitorData as the constructor parameter, so the nav arguments must be
     * present when the view model is first read.
     */
    val viewModel: VisitorInformationChangeViewModel by viewModel { parametersOf(navArgs.visitorData) }
    var loadingDialog: androidx.appcompat.app.AlertDialog? = null
    private val timeoutMillis = 30000L
    private var countDownTimer: CountDownTimer? = null
    private val intervalMillis = 1000L
    var progressDialog: ProgressDialog? = null

    /**
     * Set to true just before the timer starts and cleared only in onFinish; cancelling in onPause
     * leaves it true, which is how onResume knows to restart.
     */
    private var countdownRunning = false

    /**
     * Stops ticks from updating views while paused. A countdown that was still running restarts
     * on resume.
     */
    override fun onPause() {
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (countdownRunning) {
            // CountDownTimer.start begins again from the full 30000 ms, so a countdown resumes at
            // 30 s, not at the time left. Cancelling first keeps one timer running.
            countDownTimer?.cancel()
            countDownTimer?.start()
        }
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    override val layoutId get(): Int {
        return R.layout.visitor_information_change_layout
    }

    override fun onBindingCreated(binding: ViewDataBinding) {

        val b = binding as VisitorInformationChangeBinding
        fragmentVisibility = View.GONE
        b.viewModel = viewModel
        setViewModelGroups(viewModel)
        restartCountdown(b)

        loadingDialog =
            createMessageDialog(
                requireContext(),
                "Loading..."
            )

        // Not cancelable, so a back press cannot close it during an OTP upload. otpProgressEvent
        // shows and cancels it, and onDestroyView dismisses it.
        progressDialog = ProgressDialog(requireActivity()).apply {
            setCancelable(false)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        }


        // tvResendOtp is disabled during the countdown, so this only fires after onFinish, and it
        // hides the view again for another 30 s.
        b.tvResendOtp.setOnClickListener {
            restartCountdown(b)
        }


        b.btnVerify.setOnClickListener {
            viewModel.updateVisitorInfo()
        }


        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state?.otpVerified == false) b.btnVerify.isEnabled = true
        }

        viewModel.messageEvent.observeEvent(viewLifecycleOwner) {
            showFragmentToast(it)
        }

        viewModel.errorStateLiveData.observe(viewLifecycleOwner) {
            showFragmentToastResource(it.errorText, Toast.LENGTH_SHORT)
        }


        viewModel.infoChangeSuccessEvent.observeEvent(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        viewModel.otpProgressEvent.observeEvent(viewLifecycleOwner) {
            if (it) progressDialog?.show() else progressDialog?.cancel()
        }

        viewModel.otpProgressLiveData.observe(viewLifecycleOwner) {
            // A null progress value shows as 0 on the horizontal bar.
            progressDialog?.progress = it.progress ?: 0
        }

        b.ivProfile.setOnClickListener {
            findNavController().navigate(R.id.cameraFragment)
        }

        setFragmentResultListener("requestKey") { _, bundle ->
            val imageUri = bundle.getString("photoFile")?.let { Uri.parse(it) }
            viewModel.stateLiveData.postValue(viewModel.stateLiveData.value?.copy(imageUriLocal = imageUri))
            // A running countdown hides tvResendOtp again on its next tick.
            b.tvResendOtp.visibility = View.VISIBLE
        }


        viewModel.uploadErrorEvent.observeEvent(viewLifecycleOwner) {
            showFragmentToast(it)
        }

        viewModel.imageUri.observeEvent(viewLifecycleOwner) {
        }


    }

    /**
     * Replaces any earlier timer so ticks update the given binding; cancelling the old one makes a
     * repeat call restart the full 30 s instead of running a second countdown. While counting, tvResendOtp is hidden
     * and disabled, and onFinish shows and re-enables it.
     */
    fun restartCountdown(b: VisitorInformationChangeBinding) {
        countDownTimer?.cancel()
        run {
            countDownTimer =
                object : CountDownTimer(timeoutMillis, intervalMillis) {

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 29950 ms left gives a count of 29 and the
                        // label reads "29 sec".
                        val count = millisUntilFinished / intervalMillis
                        AppLogger.i("onTick: in $count sec")
                        b.tvCountDown.apply {
                            visibility = View.VISIBLE
                            text = String.format(
                                Locale.getDefault(),
                                "%d sec",
                                count
                            )
                        }
                        // Repeated on every tick, so tvResendOtp is hidden again even when other
                        // code makes it visible mid-countdown.
                        b.tvResendOtp.apply {
                            visibility = View.INVISIBLE
                            isEnabled = false
                            alpha = 0.5f
                        }

                    }

                    override fun onFinish() {
                        countdownRunning = false
                        b.tvCountDown.visibility = View.INVISIBLE
                        b.tvResendOtp.apply {
                            visibility = View.VISIBLE
                            alpha = 1f
                            isEnabled = true
                        }
                    }
                }
        }
        // Set before start, so the flag is already true when the first tick arrives.
        countdownRunning = true
        countDownTimer?.start()
    }


}
