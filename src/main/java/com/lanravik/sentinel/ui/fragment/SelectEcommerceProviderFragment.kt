package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanravik.sentinel.R
import com.lanravik.sentinel.listItem
import com.lanravik.sentinel.util.navigateTo
import com.lanravik.sentinel.util.toV1Observable
import com.lanravik.sentinel.viewmodel.SelectEcommerceProviderViewModel
import app.databinding.SimpleListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Lists e-commerce providers for the visitor passed in. Once the view model accepts one, it goes
 * on to approver selection with that provider's company name.
 */
class SelectEcommerceProviderFragment : BaseFragment() {
    /**
     * The delegate runs on first use of viewModel, after the arguments are attached, so navArgs
     * can be read here even though it is declared below.
     */
    private val viewModel: SelectEcommerceProviderViewModel by viewModel {
        parametersOf(navArgs.visitorData)
    }
    private val navArgs: SelectEcommerceProviderFragmentArgs by navArgs()

    override fun onBindingCreated(binding: ViewDataBinding) {
        val b = binding as SimpleListBinding
        setFragmentVisibility(View.GONE)
        setViewModelGroups(getViewModel())
        // Emits only after 400 ms without typing. skipInitialValue drops the text present at
        // subscribe time. The subscription is kept in subscriptionBag.
        subscriptionBag.add(
            b.searchInput.textChanges().skipInitialValue().toV1Observable()
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { text -> text.toString() }
                .subscribe { }
        )
        // Both this observer and ecommerceListEvent show and hide the loader, so whichever reports
        // last decides what is on screen.
        getViewModel().state.observe(this) {
            it?.run {
                when(this) {
                    is State.Loading -> {
                        setFragmentVisibility(View.VISIBLE)
                        receiverActivity?.showLoader()
                    }
                    is State.Success -> {
                        setFragmentVisibility(View.VISIBLE)
                        receiverActivity?.hideLoader()
                        // Ids follow list order, starting at 0 for this result.
                        var count = 0
                        b.epoxyRecyclerView.withModels {
                            data.forEach {eCommerceList ->
                                listItem {
                                    id(count++)
                                    blockName(eCommerceList.name)
                                    onClickBlockName {
                                        getViewModel().onClickEcommerceList(eCommerceList)
                                    }
                                }
                            }
                        }
                    }
                    is State.Error -> {
                        receiverActivity?.hideLoader()
                        setFragmentVisibility(View.GONE)
                        Toast.makeText(requireActivity(), error, android.widget.Toast.LENGTH_SHORT).show()

                    }
                }
            }
        }

        getViewModel().visitorEvent.observe(this) {
            it.getContentIfNotHandled()?.now()?.run {
                when(this) {
                    is Nosy -> {
                        Toast.makeText(requireActivity(), this.message, android.widget.Toast.LENGTH_SHORT).show()
                    }
                    is Accept -> {
                        // Only the company name changes. Every other visitor field comes unchanged
                        // from the arguments.
                        navArgs.visitorData.copy(companyName = data.company.name)?.also {
                            this@SelectEcommerceProviderFragment.navigateTo(NavigateToSelectApproverDirections2(it))
                        }
                    }
                }
            }
        }
        // An error here hides the loader but keeps the current visibility. A message result hides
        // the fragment as well.
        getViewModel().ecommerceListEvent.observe(this) {
            when (it) {
                is Loading -> {
                    setFragmentVisibility(View.VISIBLE)
                    receiverActivity?.showLoader()
                }
                is EcommerceListError -> {
                    receiverActivity?.hideLoader()
                    Toast.makeText(requireActivity(), it.errorMessage, Toast.LENGTH_SHORT).show()
                }

                is EcommerceListMessage -> {
                    receiverActivity?.hideLoader()
                    setFragmentVisibility(View.GONE)
                }
            }
        }
    }
    override val layoutId get(): Int {
        return R.layout.simple_list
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
}
