/*
 * Looks up parking for a vehicle from up to 4 typed characters and shows what the view model
 * finds. It offers actions to call the owner, view details or send a warning. Typing is debounced
 * into setLicenceId. The view model then feeds loading, error and parkingResponse, which this
 * fragment mirrors into the progress view, the input error and the result card. The call button
 * reads the latest response's first unit and asks the view model for a number, which comes back
 * through knowlarityNumberFeed as a toast.
 */
package com.lanravik.sentinel.ui.fragment

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.FindParkingModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.callNumber
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.util.setDebouncedClickListener
import com.lanravik.sentinel.viewmodel.WrongParkingViewModel
import app.databinding.FormCardBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

class WrongParkingFragment : BaseFragment() {

    override fun onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the activity is still attached.
        activity?.hideKeyboardFromFocus()

        super.onDestroy()
    }

    override val layoutId: Int
        get() = R.layout.fragment_wrong_parking

    /**
     * Holds the last response seen by the observer below. It is null until a response arrives, or
     * when the view model posts null.
     */
    var parkingResponse: FindParkingModel.Response? = null

    private val viewModel by viewModel<WrongParkingViewModel>()

    override fun onBindingCreated(viewBinding: ViewDataBinding) {

        val binder = viewBinding as FormCardBinding

        fragmentVisibility = View.GONE

        setViewModelGroups(viewModel)

        binder.input.filters = arrayOf(InputFilter.LengthFilter(4))

        subscriptionBag.add(
            binder.input.textChanges()
                .debounce(930, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe {
                    viewModel.setLicenceId(it)
                }
        )

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binder.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.errorEventFeed.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                binder.input.error = message.toString()
            }
        }

        viewModel.parkingResponse.observe(viewLifecycleOwner) { response ->
            parkingResponse = response
            // A null response hides the result card. A non-null one is handed to ActionObserver
            // along with the binding.
            response?.let { ActionObserver(11, this, binder).onChanged(it) } ?: binder.card.hide()
        }

        // Calls the owner of the first unit of the found vehicle
        binder.call.setDebouncedClickListener {
            val unitData = viewModel.parkingResponse.value?.unit
            // Nothing happens when there is no response, no unit or no phone number. Only the
            // first unit's number is used.
            unitData?.firstOrNull()?.phoneNumber?.let { number ->
                callNumber(number) { toNumber, phoneNumber ->
                    viewModel.requestKnowlarityNumber(toNumber, phoneNumber)
                }
            }
        }

        // The footer (view details) opens the parking details, sendDetails the warning dialog.
        binder.footer.setOnClickListener(app.ui.DialogClickListener(this, 12))

        binder.sendDetails.setOnClickListener(com.lanravik.sentinel.ui.activity.MultiClickListener(this, 7))

        // Focuses the input and opens the keyboard once the view is laid out
        binder.input.postDelayed({
            // The 300 ms delay can outlast the fragment. isAdded is checked first because
            // requireContext throws once the fragment is detached.
            if (!isAdded) return@postDelayed
            binder.input.requestFocus()
            val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(binder.input, InputMethodManager.SHOW_IMPLICIT)
        }, 300)

        viewModel.knowlarityNumberFeed.observe(viewLifecycleOwner) { number ->
            Toast.makeText(requireContext(), number.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
