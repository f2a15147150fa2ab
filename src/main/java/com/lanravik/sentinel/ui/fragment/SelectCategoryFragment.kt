package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.ServiceProviderCategoryAdapter
import com.lanravik.sentinel.ui.activity.CallTimerUpdater
import com.lanravik.sentinel.util.navigateTo
import com.lanravik.sentinel.util.toV1Observable
import com.lanravik.sentinel.viewmodel.AddRegularVisitorViewModel
import app.databinding.SearchFieldBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Lets the user search for and pick a service provider category for a regular visitor, then moves
 * on to adding that visitor.
 */
class SelectCategoryFragment : BaseFragment(), ServiceProviderCategoryAdapter.OnCategorySelectListener {
    private val viewModel: AddRegularVisitorViewModel by viewModel()
    private val navArgs: SelectCategoryFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate rather than on binding, so the view model gets the visitor once per
        // fragment instance, before categories are searched or selected.
        getViewModel().setVisitor(navArgs.visitor)
    }

    override fun onBindingCreated(binding: ViewDataBinding) {
        val b = binding as SearchFieldBinding
        setViewModelGroups(getViewModel())
        b.resultsList.apply {
            adapter = categoryAdapter
        }
        getViewModel().searchAllCategory()
        println("${getViewModel().visitor.value}")
        getViewModel().categoryOptions
            .observe(this, Observer { state ->
                when(state) {
                    is State.Loading -> {
                        setFragmentVisibility(View.VISIBLE)
                        receiverActivity?.showLoader()
                    }
                    is State.Error -> {
                        setFragmentVisibility(View.GONE)
                        receiverActivity?.hideLoader()
                        Toast.makeText(requireActivity(), state.throwable?.message ?: "error", android.widget.Toast.LENGTH_SHORT).show()
                    }
                    is State.Success -> {
                        // The selected categories are handed to the adapter before submitList so
                        // the new rows are drawn against them.
                        categoryAdapter.setCategoryList(categories = selectedCategories)
                        categoryAdapter.submitList(state.data)
                        setFragmentVisibility(View.VISIBLE)
                        receiverActivity?.hideLoader()
                    }
                }
            })
        // A search fires only after 930 ms without typing. skipInitialValue drops the text emitted
        // on subscribe, so binding alone starts no search. The subscription is kept in
        // subscriptionBag.
        subscriptionBag.add(
            b.searchInput.textChanges().skipInitialValue().toV1Observable()
                .debounce(930L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { text -> text.toString() }
                .subscribe(CallTimerUpdater(this))
        )
    }
    override val layoutId get(): Int {
        return R.layout.search_field
    }
    override fun onCategorySelected(category: AddRegularVisitorModel.ServiceProviderCategory) {
        getViewModel().selectCategory(category)
        // Navigates only when the view model holds a visitor. With none, the category is still
        // selected but the screen stays.
        getViewModel().visitor.value?.let { navigateTo(ToAddRegularVisitorDirections2(visitor = it)) }

    }
    /**
     * Reported through getFragmentVisibility and starts as GONE.
     */
    private var visibility: Int = View.GONE

    private val selectedCategories = ArrayList<AddRegularVisitorModel.ServiceProviderCategory>()
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached on each
     * new binding.
     */
    private val categoryAdapter = ServiceProviderCategoryAdapter(this)

    fun getViewModel() = viewModel

    private val cache: MutableMap<Int, View?> = mutableMapOf()
    override fun getFragmentVisibility(): Int {
        return visibility
    }

    override fun clearViewCache() {
        cache.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
