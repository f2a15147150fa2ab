/*
 * Shows a dialog that cannot be cancelled, sending a warning to the person in a found parking
 * record. It uses a view model shared with its parent fragment. The recipient name comes from the
 * response, the icon and the action button get click handlers, and alertMessage updates are
 * observed until the dialog is destroyed.
 */
package com.lanravik.sentinel.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lanravik.network.model.FindParkingModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.ClickDispatcher
import com.lanravik.sentinel.ui.activity.MultiClickListener
import com.lanravik.sentinel.ui.activity.MultiStateObserver
import com.lanravik.sentinel.util.setDialogSize
import com.lanravik.sentinel.viewmodel.WrongParkingViewModel
import app.databinding.CheckInFormBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SendWarningDialogFragment(val parkingResponse: FindParkingModel.Response?) : DialogFragment() {

    private val entries = mutableMapOf<Any, Any>()
    lateinit var binding: CheckInFormBinding

    val viewModel: WrongParkingViewModel by lazy {
        // Resolved in the parent fragment's scope, so the dialog shares the parent's
        // WrongParkingViewModel instance. It must be shown under a parent fragment, or
        // requireParentFragment throws.
        requireParentFragment().viewModel<WrongParkingViewModel>().value
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_warning_dialog, container, false)

        // Back presses and outside taps do not dismiss the dialog; it closes only through code.
        this.isCancelable = false

        // Because of the safe calls, a missing response or name appears as the literal text null,
        // for example "To: null null".
        binding.label.text = "To: ${parkingResponse?.parkingInformation?.firstName} ${parkingResponse?.parkingInformation?.lastName}"

        binding.icon.setOnClickListener(MultiClickListener(this, 6))
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 5))

        // The owner is the fragment itself, not its view lifecycle, so this observer lasts until
        // the dialog is destroyed.
        viewModel.alertMessage.observe(this, MultiStateObserver(this, 8))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, after the dialog's window has been created.
        setDialogSize(90)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        entries.clear()
    }
}
