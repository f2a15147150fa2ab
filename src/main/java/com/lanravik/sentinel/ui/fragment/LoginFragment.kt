/*
 * Login screen: binds LoginViewModel, starts a login from the button or the keyboard done action,
 * and shows or hides a loading dialog that follows the view model's loading flag. It also colours
 * the status bar with the primary theme colour.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.lanravik.sentinel.util.BindingAdapters.createMessageDialog
import com.lanravik.sentinel.util.setOnEditorDoneListener
import com.lanravik.sentinel.viewmodel.LoginViewModel
import app.databinding.LoginBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lanravik.sentinel.R

class LoginFragment : BaseFragment() {

    val viewModel by viewModel<LoginViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_login

    lateinit var loadingDialog: AlertDialog
    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as LoginBinding

        setViewModelGroups(viewModel)
        binding.viewModel = viewModel

        // When the fragment has no activity, the status bar colour is left unchanged.
        activity?.let {
            it.window?.apply {
                statusBarColor = ContextCompat.getColor(it, R.color.theme_primary)
            }
        }

        // Must be assigned before the loading observer is registered below, because that observer
        // reads this lateinit field.
        loadingDialog = createMessageDialog(requireContext(), "Loading...")
        binding.loginButton.setOnClickListener {
            viewModel.onClickLogin()
        }

        binding.passwordInput.setOnEditorDoneListener {
            viewModel.onClickLogin()
        }

        // A successful login opens the main screen and closes this activity.
        viewModel.loginEvent.observe(viewLifecycleOwner, LoginSuccessObserver<Any>(this))

        viewModel.loading.observe(viewLifecycleOwner, Observer {
                // Only an exact true shows the dialog; false and null both cancel it, so a null
                // emission hides any spinner.
                when (it != true) {
                    true -> loadingDialog.cancel()
                    false -> {
                        loadingDialog.show()
                    }
                }
        })
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
