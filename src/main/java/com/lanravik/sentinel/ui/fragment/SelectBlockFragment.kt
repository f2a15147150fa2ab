/*
 * Shows the blocks from the local database as tappable rows and, on a tap, navigates to unit
 * selection with the incoming visitor data copied so that it carries the picked block and the
 * row's position.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import com.lanravik.network.model.Block
import com.lanravik.sentinel.R
import com.lanravik.sentinel.listItem
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.viewmodel.DatabaseViewModel
import app.databinding.EpoxyListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectBlockFragment : BaseFragment() {
    /**
     * Read when a row is tapped, not when the list is built, so each tap copies the visitor data
     * passed to this screen.
     */
    val navArgs: SelectBlockFragmentArgs by navArgs()
    private val viewModel: DatabaseViewModel by viewModel()
    override fun onBindingCreated(binding: ViewDataBinding) {
        val b = binding as EpoxyListBinding
        fragmentVisibility = View.GONE
        subscribeUi(b)
    }
    private fun subscribeUi(binding: EpoxyListBinding) {
        // asLiveData with observe(viewLifecycleOwner) ties the database stream to this fragment's
        // view lifecycle, so the list is rebuilt on each emission while the view is active.
        viewModel.database.getBlockSpecificUnits().asLiveData().observe(viewLifecycleOwner) {
            // Each emission gives withModels a new build block, so the rows always match the
            // latest list and none are left over from an earlier one.
            binding.recyclerView.withModels {
                // Each emitted item is unwrapped to its blocks field. The position in this list
                // gives both the row id and the index sent to unit selection: for example, the
                // third row gets id "2EPOXY_FLAG" and index 2.
                it.map { block -> block.blocks }.forEachIndexed { index, block ->
                    listItem {
                        id("${index}EPOXY_FLAG")
                        blockName = block.blockName
                        // The Block is built at tap time from the row's block: blockId is
                        // converted with toLong, and a null propertyId stays null instead of
                        // failing.
                        onClickBlockName = View.OnClickListener {
                            // Navigates even when no visitor was passed in
                            this@SelectBlockFragment.navArgs.visitorData?.copy(
                                block =  Block(block.blockId.toLong(), block.blockName, block.propertyId?.toLong())
                            ).also {
                                // Qualified with the fragment because inside the listItem builder
                                // `this` is the row model, not the fragment.
                                this@SelectBlockFragment.safeNavigate(
                                    NavigateToSelectUnitsDirections(it, index)
                                )
                            }

                        }
                    }
                }
            }
        }
    }
    override val layoutId get(): Int {
        return R.layout.select_block_fragment
    }
    private val cache: MutableMap<Int, View?> = mutableMapOf()
    override fun clearViewCache() {
        cache.clear()
    }
    /**
     * The cache is cleared after the superclass has torn down the view, so no View from the
     * destroyed layout stays referenced here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
