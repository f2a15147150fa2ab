/*
 * Builds the visitor registration screen: it binds the view model, created by Koin from the
 * navigation argument visitorData, to the layout, registers observers for its state and events,
 * and wires inputs so that typing leads to view model calls. Photo capture is a separate
 * destination whose file comes back through a fragment result and is written into entryState. The
 * email field's text is debounced before it is passed on, and the address field submits the
 * visitor once a vehicle number of the expected length and a vehicle type are both present.
 */
package com.lanravik.sentinel.ui.fragment

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.MultiStateObserver
import com.lanravik.sentinel.ui.helper.CheckBoxBinder
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.HoldStepper
import com.lanravik.sentinel.util.TextChangedWatcher
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.setDebouncedClickListener
import com.lanravik.sentinel.util.showFragmentToast
import com.lanravik.sentinel.util.toggleKeyboard
import com.lanravik.sentinel.viewmodel.AddNewVisitorViewModel
import app.databinding.AddNewVisitorBinding
import java.util.concurrent.TimeUnit
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rx.android.schedulers.AndroidSchedulers
import android.widget.Toast

/**
 * fragment for visitor registration
 *
 */
class AddNewVisitorFragment : BaseFragment() {
    private val navArgs: AddNewVisitorFragmentArgs by navArgs()
    /**
     * parametersOf hands navArgs.visitorData to the Koin factory, so the navigation arguments must
     * be present when the view model is first read.
     */
    val viewModel:AddNewVisitorViewModel by viewModel { parametersOf(navArgs.visitorData) }
    override fun onBindingCreated(viewBinding: ViewDataBinding) = with(viewBinding as AddNewVisitorBinding) {
        fragmentVisibility = View.GONE
        setViewModelGroups(this@AddNewVisitorFragment.viewModel)
        viewModel = this@AddNewVisitorFragment.viewModel
        // The listener only logs keyboard shows and hides; it is tied to viewLifecycleOwner so it
        // stops with the view.
        KeyboardVisibilityEvent.setEventListener(requireActivity(),viewLifecycleOwner,{ isVisible: Boolean ->
            if(isVisible){
                Log.d("KeyBoard","Visible")
            }else{
                Log.d("KeyBoard","InVisible")
            }
        })
        HoldStepper(HoldStepper.Builder().apply {
            primaryView = ibPlus
            secondaryView = clearButton
            minValue = 0
            maxValue = 20
            wrapAround = false
            intervalMillis = 200
            step = 1
            listener = AddNewVisitorSliderListener(this@AddNewVisitorFragment)
        })
        // All observers use the view lifecycle owner, so they detach when the view is destroyed.
        this@AddNewVisitorFragment.viewModel.stateList.observe(this@AddNewVisitorFragment.viewLifecycleOwner, FragmentStateObserver(0,this,this@AddNewVisitorFragment))
        this@AddNewVisitorFragment.viewModel.messageEvent.observe(this@AddNewVisitorFragment.viewLifecycleOwner, AddVisitorToastObserver(this@AddNewVisitorFragment))
        this@AddNewVisitorFragment.viewModel.entryState.observe(this@AddNewVisitorFragment.viewLifecycleOwner, FragmentBindingObserver(0,this,this@AddNewVisitorFragment))
        this@AddNewVisitorFragment.viewModel.visitorEvent.observe(this@AddNewVisitorFragment.viewLifecycleOwner, AddVisitorNavObserver(this@AddNewVisitorFragment))
        this@AddNewVisitorFragment.viewModel.errorState.observe(this@AddNewVisitorFragment.viewLifecycleOwner, MultiStateObserver(this@AddNewVisitorFragment,1))
        this@AddNewVisitorFragment.viewModel.otpEvent.observe(this@AddNewVisitorFragment.viewLifecycleOwner, OtpResultObserver(this@AddNewVisitorFragment,this))
        // Assigning the array replaces any filters the layout set, leaving CharTypeInputFilter as
        // the only one.
        nameInput.filters = arrayOf(CharTypeInputFilter())
        emailInput.requestFocus()
        toggleKeyboard(requireActivity())
        avatarImage.setDebouncedClickListener {
            this@AddNewVisitorFragment.safeNavigate(AddNewVisitorFragmentDirections.actionPhoto())
        }
        // A missing photoFile string stores a null imageUriLocal; if entryState has no value yet,
        // the copy is skipped and nothing is stored, though the camera prompts are still hidden.
        setFragmentResultListener("requestKey") { _, bundle ->
            val result = bundle.getString("photoFile")
            val photoImage = result?.let { Uri.parse(it) }
            val entryState = this@AddNewVisitorFragment.viewModel.entryState
            entryState.value = entryState.value?.copy(imageUriLocal = photoImage)
            this.imgCamera.visibility = View.GONE
            this.txvTakeAPicture.visibility = View.GONE
            phoneInput.requestFocus()
        }
        // Each change restarts a 930 ms timer on the main thread, so only the text present after
        // the user pauses reaches ResultCallback, and an empty field is never passed on.
        val unit = this.emailInput.textChanges()
            .debounce(930, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter { value ->
                value.toString().isNotEmpty()
            }
            .subscribe(ResultCallback(this@AddNewVisitorFragment, 1))
        subscriptionBag.add(unit)
        phoneInput.addTextChangedListener(
            ButtonAlphaTextWatcher(
                this@AddNewVisitorFragment
            )
        )
        radioGroup.setOnCheckedChangeListener(VisitorTypeCheckListener(this@AddNewVisitorFragment, this))
        radioGroupVehicleType.setOnCheckedChangeListener(ChoiceCheckListener(this@AddNewVisitorFragment, 0))
        CheckBoxBinder.bindVehicleCheckBox(agreeCheckBox, addressInput)
        // The expected vehicle number length is 4 when lastFourDigit is set and 8 otherwise.
        // Shorter text waits silently; exactly that length with a vehicleType other than 0 stores
        // the number and submits; anything else shows the toast. For example, with lastFourDigit
        // true and vehicleType 0, typing 1234 shows the toast, and 12345 also shows it even with a
        // type chosen.
        addressInput.addTextChangedListener(TextChangedWatcher { text ->

            this@AddNewVisitorFragment.viewModel.entryState.value?.let {
                if(it.lastFourDigit){
                    if(text.length ==4 && it.vehicleType != 0){
                        this@AddNewVisitorFragment.viewModel.setVehicleNumber(text)
                        this@AddNewVisitorFragment.viewModel.submitVisitor()
                        return@TextChangedWatcher
                    }else{
                        if(text.length < 4){
                            return@TextChangedWatcher
                        }
                        showFragmentToast(Toast.LENGTH_SHORT, this@AddNewVisitorFragment,"Please enter vehicle type either Two Wheeler or Four Wheeler")
                    }
                }else{
                    if(text.length ==8 && it.vehicleType != 0){
                        this@AddNewVisitorFragment.viewModel.setVehicleNumber(text)
                        this@AddNewVisitorFragment.viewModel.submitVisitor()
                        return@TextChangedWatcher
                    }else{
                        if(text.length < 8){
                            return@TextChangedWatcher
                        }
                        showFragmentToast(Toast.LENGTH_SHORT, this@AddNewVisitorFragment,"Please enter vehicle type either Two Wheeler or Four Wheeler")
                    }
                }
            }
        })

    }

    /**
     * Shows an end icon on emailInput for four-wheelers and clears all compound drawables
     * otherwise; with no attached context the icon is simply null.
     */
    fun updateDrawable(viewBinding: AddNewVisitorBinding, is4Wheeler: Boolean) {
        if (is4Wheeler) {
            viewBinding.emailInput.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_service) },
                null
            );
        } else {
            viewBinding.emailInput.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            );
        }
    }


    override val layoutId get(): Int = R.layout.add_visitor_fragment

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
