/*
 * Lists e-commerce providers for a visitor entry and offers a search box. The visitor data from
 * the navigation arguments is handed to the view model as a Koin parameter. Three of its streams
 * are observed for the view's lifetime, each by a helper that receives this fragment.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.sentinel.R
import com.lanravik.sentinel.listItem
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.viewmodel.SelectEcommerceProviderViewModel
import app.databinding.SimpleListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SelectEcommerceProviderFragment : BaseFragment() {
    /**
     * The JvmName keeps this getter from clashing on the JVM with the getViewModel function below.
     */
    @get:JvmName("viewModelDelegate") private val viewModel: SelectEcommerceProviderViewModel by viewModel {
        parametersOf(navArgs.visitorData)
    }
    private val navArgs: SelectEcommerceProviderFragmentArgs by navArgs()

    override fun onBindingCreated(binding: ViewDataBinding) {
        val b = binding as SimpleListBinding
        fragmentVisibility = View.GONE
        setViewModelGroups(getViewModel())
        // skip(1) ignores the text emitted on subscription, and the 400 ms debounce on the main
        // thread merges quick typing into a single string value.
        subscriptionBag.add(
            b.searchInput.textChanges().skip(1)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { text -> text.toString() }
                .subscribe { }
        )
        // Each state shows the provider rows and the progress bar.
        getViewModel().state.observe(viewLifecycleOwner, BindingObserver2(5, b, this))

        // A picked provider moves on to the delivery flat selection with the visitor.
        getViewModel().visitorEvent.observe(viewLifecycleOwner, EcommerceProviderVisitorObserver(this))
        // A loaded provider list replaces the rows.
        getViewModel().ecommerceListEvent.observe(viewLifecycleOwner, ProviderListObserver(this, b))
    }
    override val layoutId get(): Int {
        return R.layout.select_ecommerce_provider_fragment
    }
    private val cache: MutableMap<Int, View?> = mutableMapOf()
    override fun clearViewCache() {
        cache.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun getViewModel() = viewModel

    companion object {
        /**
         * A compile-time constant on the companion, so it is shared by every instance of this
         * fragment.
         */
        const val initialIndex = 0
    }
}
