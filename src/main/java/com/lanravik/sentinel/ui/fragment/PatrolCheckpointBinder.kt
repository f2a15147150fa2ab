/*
 * Binds one patrol checkpoint row, showing its name and marking it against the view model's
 * selectedIndex. Earlier rows count as completed, the row at the index as current, and later rows
 * as pending.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.databinding.ViewDataBinding
import com.lanravik.network.model.CheckPointDetails
import com.lanravik.network.model.CheckPointDetailsModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.BindingListAdapter
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.RowHeaderBinding
import logging.AppLogger

class PatrolCheckpointBinder(
    private val fragment: PatrolRouteFragment
) : BindingListAdapter.BindingInterface<CheckPointDetails> {
    override fun bind(
        position: Int,
        binding: ViewDataBinding,
        data: CheckPointDetails
    ) {
        // Bindings other than RowHeaderBinding are left untouched.
        when (binding) {
            is RowHeaderBinding -> {
                AppLogger.log(position.toString())
                binding.titleText.text = data.point?.checkpointName
                val divider = binding.divider
                var resultIndex = fragment.viewModel.selectedIndex
                // The last checkpoint has no divider below it
                if(position == ((fragment.viewModel.details.value as CheckPointDetailsModel?)?.results?.size!!).minus(other = 1))
                    divider.hide()
                else
                    divider.show()

                // Only rows before the selected index get the recoloured divider, and other rows
                // keep the background they already had.
                if(position < resultIndex)
                    divider.setBackgroundResource(R.color.default_surface_container)

                val image = binding.iconImage
                // With selectedIndex 2, positions 0 and 1 get the completed icon, position 2 the
                // current icon, and 3 onward the pending icon.
                if(position == resultIndex)
                    image.setImageResource(R.drawable.patrol_current_icon)
                else if(position < resultIndex)
                    image.setImageResource(R.drawable.patrol_completed_icon)
                else
                    image.setImageResource(R.drawable.patrol_pending_icon)
            }
        }
    }
}
