package com.lanravik.sentinel.module.sentinelDelivery.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.lanravik.sentinel.R

/**
 * Dialog that lists the given texts (for example a visitor's blocks and units).
 */
class SelectDialogFragment() : DialogFragment() {

    // Kept in the arguments, so the fragment manager can make the dialog again (after rotation or a
    // process restart) with the no-argument constructor.
    constructor(items: ArrayList<String>) : this() {
        arguments = bundleOf("items" to items)
    }

    private val items get() = requireArguments().getStringArrayList("items")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_select_list, container, false)
        view.findViewById<ListView>(R.id.list_items).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items)
        return view
    }
}
