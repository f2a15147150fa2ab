package com.lanravik.sentinel.ui.fragment

import androidx.databinding.ViewDataBinding
import com.lanravik.sentinel.R
import com.lanravik.sentinel.viewmodel.EntryViewModel
import app.databinding.FragmentEntryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class EntryFragment : BaseFragment() {

    override val layoutId get() = R.layout.fragment_entry

    private val viewModel by viewModel<EntryViewModel>()

    override fun onBindingCreated(binding: ViewDataBinding) {
        // The cast holds only while getLayoutId returns R.layout.fragment_entry; any other layout
        // makes it throw ClassCastException.
        val epoxyBinding = binding as FragmentEntryBinding
        viewModel.entryState.observe(viewLifecycleOwner, FragmentStateObserver(4, epoxyBinding, this))
    }

    // View cache, cleared when the view is destroyed
    private val entryCache = mutableMapOf<Any, Any>()
    /**
     * Called on every onDestroyView, so cached objects are dropped together with the view.
     */
    override fun clearViewCache() {
        entryCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
