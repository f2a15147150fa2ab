package com.lanravik.sentinel.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click on one unit row. Single selection moves the tick to this row and keeps only its unit in
 * the view model; multiple selection toggles the row and adds or removes its unit.
 */
class UnitClickListener(
    private val adapter: UnitListAdapter,
    private val position: Int,
    private val viewHolder: UnitListAdapter.UnitViewHolder,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val unit = adapter.mList[position]
        val viewModel = adapter.mViewModel
        if (adapter.mSelectionType == UnitListAdapter.SelectionType.SINGLE_SELECTION) {
            adapter.mSelectedPosition = position
            viewModel?.singleSelectedUnits?.clear()
            viewModel?.singleSelectedUnits?.add(unit)
            adapter.notifyDataSetChanged()
        } else {
            val selected = !holder.itemView.isSelected
            holder.itemView.isSelected = selected
            viewHolder.tickIcon.visibility = if (selected) View.VISIBLE else View.GONE
            if (selected) {
                viewModel?.multipleSelectedUnits?.add(unit)
            } else {
                viewModel?.multipleSelectedUnits?.remove(unit)
            }
        }
    }
}
