/*
 * Runs the edit screen for a regular visitor. The view model is built from the navigation argument
 * and bound to the layout, and observers and shared-flow collectors react to what it emits. A
 * fragment result listener writes a returned photo path into the form slot picked by the view
 * model's searchText. It also clears that slot's upload URL. Flow events delete listed files,
 * toggle a loading dialog, show toasts, or pop back past the details screen.
 */
package com.lanravik.sentinel.ui.fragment

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.MultiClickListener
import com.lanravik.sentinel.ui.activity.DialogClickHandler
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.util.collectSharedFlow
import com.lanravik.sentinel.util.deleteFileFromUri
import com.lanravik.sentinel.util.showFragmentToast
import com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel
import app.databinding.FragmentRegularVisitorEditBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegularVisitorEditFragment : BaseFragment() {
    private val navArgs: RegularVisitorEditFragmentArgs by navArgs()
    /**
     * Created lazily on first access, so the navigation argument is read only then, not at
     * construction.
     */
    val viewModel: RegularVisitorEditViewModel by viewModel { parametersOf(navArgs.regularVisitorData) }
    /**
     * Assigned in onBindingCreated, which must run before loadingFlow emits, or show and dismiss
     * will throw.
     */
    private lateinit var alertDialog: AlertDialog

    override val layoutId get(): Int = R.layout.fragment_regular_visitor_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the captured photo path in the slot that requested it
        setFragmentResultListener("requestKey") { _, bundle ->
            val photoFile = bundle.getString("photoFile")
            // A result bundle without "photoFile" is ignored.
            if (photoFile != null) {
                // Any searchText other than the three slot names drops the photo. If formState
                // holds null, the safe-call copy yields null and the form stays empty.
                when (viewModel.searchText) {
                    "AADHAAR_FRONT" ->
                        viewModel.formState.value =
                            viewModel.formState.value?.copy(aadhaarFrontLocal = photoFile, aadhaarFrontUploadUrL = null)
                    "AADHAAR_BACK" ->
                        viewModel.formState.value =
                            viewModel.formState.value?.copy(aadhaarBackLocal = photoFile, aadhaarBackUploadUrL = null)
                    "VISITOR_IMAGE" ->
                        viewModel.formState.value =
                            viewModel.formState.value?.copy(visitorImageLocal = photoFile, visitorImageUploadUrL = null)
                }
            }
        }
    }

    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        val binding = (viewBinding as FragmentRegularVisitorEditBinding).also {
            it.viewModel = viewModel
        }
        setViewModelGroups(viewModel)
        alertDialog = BindingAdapters.createMessageDialog(requireContext(), "Loading...").apply {
            setMessage("Please wait...")
        }

        with(viewModel) {
            categoriesLive.observe(viewLifecycleOwner, ActionObserver(5, this@RegularVisitorEditFragment, binding))
            formStateLive.observe(viewLifecycleOwner, FragmentSwitchObserver(binding, 2))
            // Each element is cast to String and parsed as a Uri before deletion, so an emission
            // that is not a List of strings throws.
            this@RegularVisitorEditFragment.collectSharedFlow(uploadedUrlsFlow) {
                (it as List<*>).forEach { url ->
                    println("Deleting $url")
                    val uri = Uri.parse(url as String)
                    deleteFileFromUri(uri)
                }
            }
            this@RegularVisitorEditFragment.collectSharedFlow(loadingFlow) { loading ->
                if (loading == true) alertDialog.show() else alertDialog.dismiss()
            }
            this@RegularVisitorEditFragment.collectSharedFlow(errorFlow) {
                showFragmentToast(errorMessage = it as String?)
            }
            this@RegularVisitorEditFragment.collectSharedFlow(messageFlow) {
                showFragmentToast(errorMessage = it as String?)
                // The inclusive pop removes the details screen as well, so the user lands on
                // whatever sits beneath it after the success toast.
                findNavController().popBackStack(R.id.regularVisitorDetailsFragment, true)
            }
        }

        with(binding) {
            ownerPhoto.setOnClickListener(DialogClickHandler(this@RegularVisitorEditFragment, 7))
            closeButton.setOnClickListener { root.findNavController().navigate(R.id.actionBackToHome) }
            photoView.setOnClickListener(LoginClickListener(this@RegularVisitorEditFragment, 2))
            thumbnailView.setOnClickListener(MultiClickListener(this@RegularVisitorEditFragment, 8))
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
