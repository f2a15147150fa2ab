/*
 * Sets up the delivery entry screen once its binding exists. The view model is built from the
 * navigation argument visitorData and shared with the view groups and the binding. Input widgets
 * are wired next: the keyboard listener, a hold stepper, the checkboxes and switches, the OTP
 * field, the name and vehicle fields, and the photo result listener. Most of them write back
 * through copies of the entryState and imageCaptureState LiveData values. Observers registered
 * last on the view model's LiveData drive the UI from then on. loadingDialog is assigned before
 * any observer is registered.
 */
package com.lanravik.sentinel.ui.fragment

import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.ClickDispatcher
import com.lanravik.sentinel.ui.activity.MultiObserver
import com.lanravik.sentinel.ui.activity.MultiStateObserver
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.util.HoldStepper
import com.lanravik.sentinel.util.setGroupClickListeners
import com.lanravik.sentinel.util.toggleKeyboard
import com.lanravik.sentinel.viewmodel.DeliveryEntryForNewViewModel
import app.databinding.DeliveryEntryForNewBinding
import java.util.concurrent.TimeUnit
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rx.android.schedulers.AndroidSchedulers

class DeliveryEntryForNewFragment :
    BaseFragment() {

    override val layoutId: Int = R.layout.layout_delivery_entry_for_new

    lateinit var adapter: ArrayAdapter<String>
    /**
     * Delegated lazily, so navArgs is only read when viewModel is first accessed, and visitorData
     * is then passed to the Koin-built view model.
     */
    private val navArgs: DeliveryEntryForNewArgs by navArgs()
    val viewModel: DeliveryEntryForNewViewModel by viewModel {
        parametersOf(navArgs.visitorData)
    }
    /**
     * Assigned in onBindingCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: AlertDialog

    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        // The cast holds only while layoutId inflates the delivery entry layout; any other binding
        // type throws ClassCastException here.
        val binding = viewBinding as DeliveryEntryForNewBinding
        fragmentVisibility = View.GONE
        setViewModelGroups(viewModel)
        binding.setViewModel(viewModel)
        val keyboardHelper = KeyboardVisibilityEvent
        // The soft input mode is switched to resize while the keyboard is open and back to pan
        // when it closes.
        val callback = KeyboardVisibilityEventListener { isOpen ->
            if (isOpen) {
                setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
                setContentVisibility(View.GONE)
            } else {
                setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                )
                setContentVisibility(View.GONE)
            }
        }
        // The activity serves as the host, and the view lifecycle owns the listener.
        keyboardHelper.setEventListener(requireActivity(), viewLifecycleOwner, callback)

        // The stepper is configured for whole steps from 0 to 20, repeating every 200 ms while
        // held, without wrapping past the ends.
        val stepUpperBound = 20L
        HoldStepper(
            HoldStepper.Builder().apply {
                primaryView = binding.stepperPrimaryView
                secondaryView = binding.stepperSecondaryView
                minValue = 0
                maxValue = stepUpperBound
                step = 1
                intervalMillis = 200
                wrapAround = false
                // Inside apply, this is the Builder, so the fragment has to be passed with a
                // label.
                listener = DateRangeChangeListener(this@DeliveryEntryForNewFragment)
            }
        )
        binding.lastFourDigitCheck.setOnCheckedChangeListener(PasscodeModeListener(binding))
        binding.lastFourDigitCheck.setOnClickListener(ClickDispatcher(binding, 4))
        // Focus goes to the OTP field before the keyboard is toggled, so typing starts there.
        binding.smsCodeInput.requestFocus()
        toggleKeyboard(requireActivity())
        binding.groupMoreBtn.setGroupClickListeners {
            // If entryState holds no value, ?.copy yields null and null is stored, so the flag is
            // only set on an existing state.
            viewModel.entryState.value = viewModel.entryState.value?.copy(
                onClickMoreBtn = true
            )
            viewModel.checkAndNavigate()
        }

        loadingDialog = BindingAdapters.createMessageDialog(
            requireContext(),
            "Loading..."
        )
        loadingDialog.setMessage("Please wait...")

        binding.ivCapturePhoto.setOnClickListener(AddButtonClickListener(this, 4))

        // A missing photoFile string gives a null uri, so hasImageSelected becomes false. If
        // imageCaptureState is null, also is skipped and entryState stays unchanged.
        setFragmentResultListener("requestKey") { _, bundle ->
            val data = bundle.getString("photoFile")
            val uri = if (data != null) Uri.parse(data) else null
            viewModel.imageCaptureState.value = viewModel.imageCaptureState.value?.copy(
                imageUriLocal = uri
            )?.also { state ->
                viewModel.entryState.value = viewModel.entryState.value?.copy(
                    imageUriLocal = state.imageUriLocal,
                    hasImageSelected = state.imageUriLocal != null
                )
            }
            // After any photo result, the camera hints are hidden and focus moves to the name
            // field.
            binding.cameraSectionText.visibility = View.GONE
            binding.cameraSectionLabel.visibility = View.GONE
            binding.nameInput.requestFocus()
        }

        // The OTP sent to the number, debounced on the main thread (the binding has stored it as
        // the SMS code), is verified once typed
        subscriptionBag.add(
            binding.smsCodeInput.textChanges().debounce(930L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe { if (it.isNotEmpty()) viewModel.verifyOtp() }
        )
        binding.nameInput.addTextChangedListener(DeliveryTextWatcher(this))
        binding.vehicleNumberInput.addTextChangedListener(NonBlankTextWatcher(this))

        binding.switchDelivery.setOnCheckedChangeListener(DeliveryEntryCheckedChangeListener(this, binding))

        binding.switchPackage.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        // Each observer is bound to viewLifecycleOwner, so it stops receiving updates once the
        // view is destroyed and never touches a dead binding.
        viewModel.messageEvent.observe(viewLifecycleOwner, DeliveryMessageObserver(this))
        viewModel.moreVisitorEntryEvent.observe(viewLifecycleOwner, DeliveryVisitorObserver(this))
        viewModel.ecommerceListState.observe(viewLifecycleOwner, ActionObserver(2, this, binding))
        viewModel.stateList.observe(viewLifecycleOwner, BindingObserver2(1, binding, this))
        viewModel.entryState.observe(viewLifecycleOwner, IndexedViewObserver(2, binding, this))
        viewModel.imageCaptureState.observe(viewLifecycleOwner, MultiObserver(binding, 2))
        viewModel.navigateEvent.observe(viewLifecycleOwner, DeliveryLoadingObserver(this))
        viewModel.errorState.observe(viewLifecycleOwner, MultiStateObserver(this, 2))
        viewModel.loadingEvent.observe(viewLifecycleOwner, DeliveryEntryDialogObserver(this))
        viewModel.visitorEntryEvent.observe(viewLifecycleOwner, DeliveryEntryNavObserver(this))
        viewModel.verifyOtpEvent.observe(viewLifecycleOwner, VerifyOtpObserver(this, binding))
    }

    fun updateClearIcon(binding: DeliveryEntryForNewBinding, isVisible: Boolean) {
        // All four slots are set at once, so any left, top or bottom drawable on the field is
        // cleared as well. When the fragment has no context, the clear icon resolves to null and
        // is removed even when isVisible is true.
        binding.smsCodeInput.setCompoundDrawablesWithIntrinsicBounds(
            null, // Left
            null, // Top
            if (isVisible) {
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_clear) }
            } else {
                null
            },  // Right
            null  // Bottom
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
