package com.lanravik.sentinel.ui.fragment

import com.lanravik.sentinel.state.EntryState
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import app.databinding.AddNewVisitorBinding
import app.databinding.FragmentEntryBinding
import app.databinding.GuestEntryBinding
import app.databinding.SwipeListBinding
import com.lanravik.network.model.Guest
import com.lanravik.paging.PageData
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.EntryList

/**
 * kind picks the screen; first and second must be the types that branch casts to.
 * 0: new visitor's state list into the type dropdown; 4: the entry tiles; 5: the guest entry's
 * state list into its dropdown; 6: a guest search page into the guest cards.
 */
class FragmentStateObserver(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val binding = first as AddNewVisitorBinding
                val fragment = second as AddNewVisitorFragment
                val states = value as List<String>
                val adapter = ArrayAdapter(fragment.requireContext(), R.layout.item_dropdown, R.id.textView, states)
                binding.typeDropdown.post { binding.typeDropdown.setAdapter(adapter) }
            }
            4 -> {
                val binding = first as FragmentEntryBinding
                val fragment = second as EntryFragment
                val entries = (value as EntryState).entryList
                binding.itemList.withModels(PopulateEntryListLambda(entries, fragment))
            }
            5 -> {
                val binding = first as GuestEntryBinding
                val fragment = second as GuestEntryFragment
                val states = value as List<String>
                val adapter = ArrayAdapter(fragment.requireContext(), R.layout.item_dropdown, R.id.textView, states)
                binding.dropdownField.post { binding.dropdownField.setAdapter(adapter) }
            }
            else -> {
                // The guest search results replace the cards; the empty image follows the page.
                val binding = first as SwipeListBinding
                val fragment = second as GuestListFragment
                val pageData = value as PageData<Guest>
                binding.recyclerView.withModels(GuestCardModels(pageData.items, fragment))
                binding.emptyImage.visibility = if (pageData.items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
