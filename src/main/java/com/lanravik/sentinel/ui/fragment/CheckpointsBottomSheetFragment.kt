/*
 * Bottom sheet that lists the checkpoints of one scope. The scopeId and title are stored in the
 * arguments, and the scopeId is handed to Koin to build the CheckPointsViewModel. Once the view
 * exists, the layout is bound to the view model and a BindingListAdapter with ItemBinder is
 * installed. Observers then route the list, one-shot messages and search state to their handlers.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanravik.network.model.CheckPointDetails
import com.lanravik.sentinel.BR
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.BindingListAdapter
import com.lanravik.sentinel.ui.activity.DialogClickHandler
import com.lanravik.sentinel.util.showFragmentToast
import com.lanravik.sentinel.viewmodel.CheckPointsViewModel
import app.databinding.ListLoadingBinding
import app.databinding.SingleTextBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.widget.Toast

/**
 * Bottom sheet that lists the checkpoints for scopeId, with title shown in txtRouteName.
 */
class CheckpointsBottomSheetFragment() : BottomSheetDialogFragment() {

    // Kept in the arguments, so the fragment manager can make the sheet again (after rotation or a
    // process restart) with the no-argument constructor.
    constructor(scopeId: Int, title: String) : this() {
        arguments = bundleOf("scopeId" to scopeId, "title" to title)
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the sheet was created
     * with the bare constructor and never given arguments, and a missing key yields 0.
     */
    private val scopeId get() = requireArguments().getInt("scopeId")
    /**
     * Nullable; a null title leaves txtRouteName empty.
     */
    private val title get() = requireArguments().getString("title")

    companion object {
        const val NO_ID2 = 0
    }

    /**
     * Lazy: parametersOf(scopeId) is evaluated on first access in onViewCreated, after the
     * arguments exist.
     */
    private val viewModel: CheckPointsViewModel by viewModel { parametersOf(scopeId) }
    /**
     * Assigned in onCreateView; touching it earlier throws.
     */
    lateinit var binding: ListLoadingBinding
    var adapter: BindingListAdapter<CheckPointDetails>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkpoints_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolves the lazy delegate once before the binding block uses it several times.
        val viewModel = viewModel
        
        binding.run {
            setVariable(BR.viewModel, viewModel)
            close.setOnClickListener(DialogClickHandler(this@CheckpointsBottomSheetFragment, 3))
            txtRouteName.text = title
            
            // Each row inflates checkpoint_item and is filled by ItemBinder.
            val listAdapter = BindingListAdapter<CheckPointDetails>(R.layout.checkpoint_item, ItemBinder())
            adapter = listAdapter
            listView.adapter = listAdapter
            
            viewModel.checkPointsLive.observe(this@CheckpointsBottomSheetFragment, MultiFragmentObserver(this@CheckpointsBottomSheetFragment, 0))
            
            viewModel.messageEventLive.observe(this@CheckpointsBottomSheetFragment) {
                // Null content skips the toast, so only events with a pending message show one.
                it?.contentIfNotHandled?.let { message -> showFragmentToast(message, Toast.LENGTH_SHORT) }
            }
            
            viewModel.searchStateLive.observe(this@CheckpointsBottomSheetFragment, ViewStateObserver(this@CheckpointsBottomSheetFragment, 0))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ItemBinder : BindingListAdapter.BindingInterface<CheckPointDetails> {
        override fun bind(position: Int, binding: ViewDataBinding, model: CheckPointDetails) {
            // Other binding types are left untouched; a null point or name sets null text, which
            // shows as empty.
            if (binding is SingleTextBinding) {
                binding.textView.text = model.point?.checkpointName
            }
        }
    }
}
