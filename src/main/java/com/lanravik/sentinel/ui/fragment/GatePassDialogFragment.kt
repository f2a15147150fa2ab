/*
 * Shows a dialog listing the gate passes of one visitor-log result, one row per pass, with a
 * divider between rows and a close icon. The result comes in through the constructor and is read
 * when onViewCreated builds the rows through withModels. onStart resizes the dialog window each
 * time the dialog becomes visible.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.gatepassListing
import com.lanravik.sentinel.util.setDialogSize
import app.databinding.RecyclerBinding
import app.ui.DialogClickListener

class GatePassDialogFragment(
    private val result: VisitorLogModel.VisitorLogResult
) : DialogFragment() {


    private lateinit var binding: RecyclerBinding
    private lateinit var linearLayout: LinearLayoutManager


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gate_pass_dialog, container, false)
        return binding.root
    }
    /**
     * The dialog window exists by onStart, so the size is applied here rather than in
     * onCreateView.
     */
    override fun onStart() {
        super.onStart()
        setDialogSize(90,"provided height");
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayout = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        binding.recyclerView.layoutManager = linearLayout
        // A null gatePasses list builds no rows. Each row is keyed by its ticket.
        binding.recyclerView.withModels {
            result.gatePasses?.forEach {
                gatepassListing {
                    id(it.ticket)
                    // The flat text joins block name and unit number with a dash, for example
                    // A-101 for block A and unit 101; a missing unit or field prints as null in
                    // the template.
                    val model = GatePassModel(imageUrl = it.imageUrl, desc = it.description, flat =
                        "${it.unit?.blockName}-${it.unit?.unitNumber}")
                    setData(model)
                }
            }
        }
        // Divider between gate pass items
        val dividerItemDecoration = DividerItemDecoration(context, linearLayout.orientation)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)


        binding.imgCross.setOnClickListener(
            DialogClickListener(this@GatePassDialogFragment, 6)
        )



    }

}
