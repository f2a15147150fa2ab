/*
 * Builds the add-regular-visitor form: once the binding exists, it gives the view model to the
 * base fragment and the layout, seeds the view model's visitorData with the phone number and token
 * from the navigation arguments, then attaches click, check and text listeners, a debounced Rx
 * stream on the OTP field, a fragment-result listener and LiveData observers. visitorData is the
 * shared state, and both the argument seeding and the photo result update it through copy.
 * Observers are bound to viewLifecycleOwner, and the Rx subscription is kept in subscriptionBag.
 * onDestroyView clears the view cache after the base teardown.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Handler
import android.os.Looper
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.MultiClickListener as AdapterMultiClickListener
import com.lanravik.sentinel.ui.activity.ClickDispatcher
import com.lanravik.sentinel.ui.activity.DialogClickHandler
import com.lanravik.sentinel.ui.activity.MultiClickListener
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.SpecialCharInputFilter
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.AddRegularVisitorViewModel
import app.databinding.FragmentAddRegularVisitorBinding
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddRegularVisitorFragment : BaseFragment() {

    val viewModel: AddRegularVisitorViewModel by viewModel()
    /**
     * navArgs reads the fragment's arguments lazily on first access, so the fragment must be
     * opened with them set or that access throws.
     */
    private val args: AddRegularVisitorArgs by navArgs()

    /**
     * The Handler is tied to the looper of the thread that constructs the fragment, and it is null
     * if that thread has no Looper.
     */
    var handler: Handler? = Looper.myLooper()?.let { Handler(it) }
    /**
     * This is the backing value for fragmentVisibility and starts at 8.
     */
    private var maxLength: Int = 8

    override val layoutId get(): Int = R.layout.fragment_add_regular_visitor

    override fun onBindingCreated(binding: ViewDataBinding) {
        val layout = binding as FragmentAddRegularVisitorBinding

        // Pass viewModel to the base fragment and to the layout
        setViewModelGroups(viewModel)
        (layout).viewModel = viewModel
        layout.phoneNumber.text = args.phoneNumber
        // copy keeps every other field, but if visitorData holds null the safe call yields null
        // and nothing is seeded.
        viewModel.visitorData.value = viewModel.visitorData.value?.copy(
            phoneNumber = args.phoneNumber,
            token = args.token
        )

        // Assigning filters replaces the whole array, so any filters from the layout are dropped
        // here.
        layout.address.filters = arrayOf(CharTypeInputFilter())
        viewModel.states.observe(
            viewLifecycleOwner,
            AddRegularVisitorObserver(this, layout)
        )
        layout.moreButton.setOnClickListener(
            MultiClickListener(this, 3)
        )

        layout.cameraView.setOnClickListener(
            ClickDispatcher(this, 2)
        )

        layout.imgCamera.setOnClickListener(
            AddButtonClickListener(this, 1)
        )

        layout.capturedImage.setOnClickListener(
            DialogClickHandler(this, 2)
        )

        // Emits on the main thread only after typing pauses for 930 ms. otpEditText is the OTP
        // field: an empty input maps to true and is not verified (ResultCallback kind 2).
        subscriptionBag.add(layout.otpEditText.textChanges()
            .debounce(930, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { inputText ->
                inputText.isEmpty() || inputText.contains("@")
            }.subscribe(
                ResultCallback(layout, 2)
            )
        )

        layout.resendBtn.setOnClickListener(
            AdapterMultiClickListener(this, 5)
        )

        // Result with the captured photo file
        setFragmentResultListener("requestKey") { _, bundle ->
            val result = bundle.getString("photoFile")
            if (result != null) {
                // visitorData is updated before validateDetails runs so that validation sees the
                // new imageUrlLocal.
                viewModel.visitorData.value = viewModel.visitorData.value?.copy(
                    imageUrlLocal = result
                )
                viewModel.validateDetails()

                layout.capturedImage.setImageURI(Uri.parse(result))
            }

            // The views are swapped even when result is null, so the captured-image view can
            // appear without a new image.
            layout.cameraView.hide()
            layout.imgCamera.hide()
            layout.txvTakeAPicture.hide()

            layout.capturedImage.show()
        }

        viewModel.otpVerifiedResult.observe(
            viewLifecycleOwner,
            AddRegularVisitorObserver(layout, this)
        )

        viewModel.resendOtpResult.observe(
            viewLifecycleOwner,
            FragmentSwitchObserver(this, 0)
        )

        viewModel.detailsValid.observe(
            viewLifecycleOwner,
            AddRegularVisitorObserver2(this, layout)
        )

        layout.name.addTextChangedListener(
            NameTextWatcher(this)
        )

        layout.address.addTextChangedListener(
            AddressTextWatcher(this)
        )

        layout.yesButton.setOnCheckedChangeListener(
            CarDetailsToggleListener(layout, this)
        )

        layout.noButton.setOnCheckedChangeListener(
            CarDetailsHideListener(layout, this)
        )

        layout.twoWheelerButton.setOnCheckedChangeListener(
            VisitorTypeCheckListener2(this)
        )

        layout.fourWheelButton.setOnCheckedChangeListener(
            AddRegularVisitorCheckListener(this)
        )

        // The choice is made from the checkbox state when the binding is created, and later
        // toggles are left to CheckedPinFilterListener. When it is checked, input is limited to 4
        // characters on a numeric keyboard; when unchecked, up to 8 text characters pass the two
        // character filters.
        if (layout.chkLast4Digits.isChecked) {
            layout.plateInput.filters = arrayOf(
                InputFilter.LengthFilter(4)
            )
            layout.plateInput.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            layout.plateInput.filters = arrayOf(
                InputFilter.LengthFilter(8),
                SpecialCharInputFilter(),
                CharTypeInputFilter()
            )

            layout.plateInput.inputType = InputType.TYPE_CLASS_TEXT
        }

        layout.chkLast4Digits.setOnCheckedChangeListener(
            CheckedPinFilterListener(layout)
        )

        layout.maidImg.setOnClickListener(OnClickDispatcher(2, this, layout))

        layout.driverImg.setOnClickListener(
            MultiTypeClickListener(
                3,
                this,
                layout
            )
        )

        layout.cookImg.setOnClickListener(
            FragmentClickListener2(
                2,
                this,
                layout
            )
        )

        viewModel.visitor.observe(
            viewLifecycleOwner,
            AddRegularVisitorObserver2(layout, this)
        )
    }

    /**
     * This property reads and writes maxLength directly, with no range check on the assigned
     * value.
     */
    override var fragmentVisibility: Int
        get() = maxLength
        set(value) { maxLength = value }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared only after super.onDestroyView has run.
        clearViewCache()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
