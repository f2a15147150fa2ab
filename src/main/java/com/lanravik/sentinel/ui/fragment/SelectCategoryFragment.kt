/*
 * Lets the user pick a service provider category for a regular visitor being added. The visitor
 * state from the navigation arguments is seeded into the view model once, then categories are
 * loaded into the adapter and search input is debounced before being handed to an observer.
 * Picking a category records it on the view model and returns to the add-visitor screen with the
 * updated visitor state. Everything reaches the view model through getViewModel, including the
 * observer helpers that receive this fragment.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.ServiceProviderCategoryAdapter
import com.lanravik.sentinel.ui.activity.CallTimerUpdater
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.viewmodel.AddRegularVisitorViewModel
import app.databinding.SearchFieldBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SelectCategoryFragment : BaseFragment(), ServiceProviderCategoryAdapter.OnCategorySelectListener {
    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * getViewModel function declared below.
     */
    @get:JvmName("viewModelDelegate") private val viewModel: AddRegularVisitorViewModel by viewModel()
    private val navArgs: SelectCategoryFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than onBindingCreated, so the passed-in state is set once per
        // fragment instance and not again each time the view is recreated.
        getViewModel().setVisitor(navArgs.addRegularVisitorState)
    }

    override fun onBindingCreated(binding: ViewDataBinding) {
        val b = binding as SearchFieldBinding
        setViewModelGroups(getViewModel())
        b.resultsList.apply {
            // The adapter is attached before the categories are observed, so the first loaded list
            // has somewhere to go.
            adapter = categoryAdapter
        }
        getViewModel().searchAllCategory()
        println("${getViewModel().visitor.value}")
        // The loaded categories (other than Maid, Driver and Cook) are shown as rows.
        getViewModel().categoryOptions.observe(viewLifecycleOwner, MultiFragmentObserver(this, 2))
        // skip(1) drops the text that textChanges emits on subscription, and the debounce waits
        // for 930 ms without typing on the main thread, so typing "abc" quickly yields one "abc".
        subscriptionBag.add(
            b.searchInput.textChanges().skip(1)
                .debounce(930L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { text -> text.toString() }
                .subscribe(CallTimerUpdater(this))
        )
    }
    override val layoutId get(): Int {
        return R.layout.fragment_select_category
    }
    override fun onCategorySelected(category: AddRegularVisitorModel.ServiceProviderCategory) {
        getViewModel().selectCategory(category)
        // Navigation happens only when the view model holds a visitor. If the value is null, the
        // tap only records the category.
        getViewModel().visitor.value?.let { safeNavigate(ToAddRegularVisitorDirections2(addRegularVisitorState = it)) }

    }
    private var visibility: Int = View.GONE

    val selectedCategories = ArrayList<AddRegularVisitorModel.ServiceProviderCategory>()
    /**
     * The adapter receives this fragment as its select listener, so a tapped row calls
     * onCategorySelected.
     */
    val categoryAdapter = ServiceProviderCategoryAdapter(this)

    fun getViewModel() = viewModel

    private val cache: MutableMap<Int, View?> = mutableMapOf()
    /**
     * Backed by the private visibility field, which starts as GONE.
     */
    override var fragmentVisibility: Int
        get() = visibility
        set(value) { visibility = value }

    override fun clearViewCache() {
        cache.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
