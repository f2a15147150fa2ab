/*
 * Checks a visitor out. The view model is built from the visitor data passed as a navigation
 * argument and bound to the layout, the input field gets a character filter, and a loading dialog
 * follows the view model's loading flag. When checkOutSuccess turns true the fragment navigates to
 * the home screen; the back action pops the back stack instead.
 */
package com.lanravik.sentinel.ui.fragment

import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.BindingAdapters.createMessageDialog
import com.lanravik.sentinel.viewmodel.VisitorCheckOutViewModel
import app.databinding.VisitorCheckOutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VisitorCheckOutFragment() : BaseFragment() {
    private val cache : LinkedHashMap<Any, Any> = LinkedHashMap()
    internal val args: VisitorCheckOutFragmentArgs by navArgs()

    var loadingDialog: AlertDialog? = null

    /**
     * Created lazily on first access, which happens in onBindingCreated, so args.visitorData is
     * read only once the navigation arguments are in place.
     */
    private val viewModel by viewModel<VisitorCheckOutViewModel>{parametersOf(args.visitorData)  }
    override val layoutId get(): Int = R.layout.layout_visitor_check_out
    override fun onBindingCreated(binding:ViewDataBinding){
        (binding as VisitorCheckOutBinding).apply {
            // Set the view model to the binding.
            this.viewModel = this@VisitorCheckOutFragment.viewModel
            inputField.filters = arrayOf<InputFilter>(CharTypeInputFilter())
            loadingDialog = createMessageDialog(requireContext(), "Loading...")
            // Back action: sets visibility to GONE first, then pops the back stack.
            setClickListener({
                fragmentVisibility = View.GONE
                findNavController().popBackStack()
            })
        }
        fragmentVisibility = View.GONE
        viewModel.checkOutSuccess.observe(viewLifecycleOwner, Observer {
            if(it){
                fragmentVisibility = View.GONE
                findNavController().navigate(R.id.homeFragment)
            }
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // Comparing to true makes a null value count as not loading, so the dialog is
            // dismissed.
            if (it == true) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        })

    }
    override fun clearViewCache() {
        cache.clear()
    }
    override fun onDestroyView(){
        super.onDestroyView()
        clearViewCache()
    }
}
