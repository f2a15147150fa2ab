/*
 * Shows the check-out screen for a regular visitor; its view model is built from the origin,
 * visitor data and visitor log data in the navigation arguments. The view model's state toggles a
 * loading dialog, and its paged gate passes are drawn as an Epoxy list. Tapping a pass image loads
 * it through an image loader that Koin injects. The success event goes to a dedicated observer,
 * and the soft keyboard's visibility switches the window's input mode and the content visibility.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.gatePassItem
import com.lanravik.sentinel.util.BindingAdapters.createMessageDialog
import com.lanravik.sentinel.util.BindingAdapters.loadImageUrl
import com.lanravik.sentinel.viewmodel.RegularVisitorCheckOutViewModel
import app.databinding.RegularVisitorCheckOutBinding
import imageloader.ImageLoader
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegularVisitorCheckOutFragment : BaseFragment() {

  lateinit var loadingDialog: AlertDialog
  /**
   * Stays null until onBindingCreated injects it, and showImage does nothing while it is null.
   */
  private var imageLoader: ImageLoader<String>? = null
  internal val navArgs: RegularVisitorCheckOutFragmentArgs by navArgs()
  private val viewModel: RegularVisitorCheckOutViewModel by viewModel { parametersOf(
      navArgs.fromWhere,
      navArgs.visitorData,
      navArgs.visitorLogData
  ) }

  override val layoutId get() = R.layout.regular_visitor_check_out_fragment

  override fun onBindingCreated(binding: ViewDataBinding) {
    val childBinding = binding as RegularVisitorCheckOutBinding
    fragmentVisibility = View.GONE
    imageLoader = get { parametersOf(requireActivity()) }
    childBinding.viewModel = viewModel
    setViewModelGroups(viewModel)
    loadingDialog = createMessageDialog(requireContext(), "Loading...")
    // The close click only navigates back one destination; it doesn't call the view model.
    childBinding.setClickListener { findNavController().navigateUp() }
    viewModel.state.observe(viewLifecycleOwner) { state ->
      onState(state, success = {
        loadingDialog.dismiss()
      }, loading = {
        loadingDialog.show()
      }, failure = {
        loadingDialog.dismiss()
      })
    }
    // Each new page rebuilds the whole model list from page.items rather than appending to the
    // models already shown.
    viewModel.pagedPasses.state.observe(viewLifecycleOwner) { page ->
      childBinding.visitList.withModels {
        // Opens the tapped gate pass image when both the view and its url are present
        val onImageClick: (View?, String?) -> Unit = { view, url ->
          view?.let { imageView ->
            url?.let {
              showImage(imageView as ImageView, url)
            }
          }
        }
        page.items.forEachIndexed { index, pass ->
          gatePassItem {
            // Ids come from the position, so the first pass gets "0EPOXY_FLAG"; a pass keeps the
            // same id only while its position stays the same.
            id(index.toString() + "EPOXY_FLAG")
            setGatePass(pass)
            setOnClickImage { view -> onImageClick(view, pass.imageUrl) }
          }
        }
        // This block only ever shows the group. An empty page leaves the group's visibility as it
        // was.
        if (page.items.isNotEmpty()) {
          childBinding.contentGroup.visibility = View.VISIBLE
        }
      }
    }
    // Removes the checked-out visitor from the shared list by matching ids against the event's
    // visitor details, then leaves the screen.
    viewModel.successEvent.observe(viewLifecycleOwner, RegularVisitorCheckOutObserver<Any>(this))
    val activity = requireActivity()
    val onKeyboardVisibilityChanged: (Boolean) -> Unit = { isOpen ->
      if (isOpen) {
        // While the keyboard is open, resize mode lets the window shrink above it and the content
        // is hidden. When the keyboard closes, pan mode and visible content are restored.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContentVisibility(View.GONE)
      } else {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentVisibility(View.VISIBLE)
      }
    }
    // The listener follows the view's lifecycle, so a recreated view doesn't add a second one.
    KeyboardVisibilityEvent.setEventListener(activity, viewLifecycleOwner, object : KeyboardVisibilityEventListener {
      override fun onVisibilityChanged(isOpen: Boolean) {
        onKeyboardVisibilityChanged(isOpen)
      }
    })
  }

  fun showImage(view: ImageView, url: String) {
    // The loader calls back with the view and url, and loadImageUrl fills the view.
    imageLoader?.load(view, url) { iv, imageUrl ->
      loadImageUrl(iv, imageUrl)
    }
  }
}
