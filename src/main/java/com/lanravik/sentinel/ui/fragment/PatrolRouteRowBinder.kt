/*
 * Fills a CardDetailBinding row from a GuardPatrollingRoutesRows item, putting the route name,
 * expected duration, start time and stop time into four text views. The other views are wired to
 * fragment callbacks for scanning, opening, deleting and changing the active state of that route.
 * Any other binding type is left untouched.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.databinding.ViewDataBinding
import com.lanravik.network.model.GuardPatrollingRoutesRows
import com.lanravik.sentinel.adapter.BindingListAdapter
import app.databinding.CardDetailBinding

class PatrolRouteRowBinder(
    val fragment: GuardPatrollingRoutesFragment
) : BindingListAdapter.BindingInterface<GuardPatrollingRoutesRows> {

    override fun bind(
        index: Int,
        binding: ViewDataBinding,
        guardingDetailHistoryDataItem: GuardPatrollingRoutesRows,

        ) {

        // Rows bound with a different layout binding are skipped entirely.
        if (binding is CardDetailBinding) {
            binding.apply {
                fifthText.text = guardingDetailHistoryDataItem.routeName
                fourthText.text = guardingDetailHistoryDataItem.expectedPatrolDuration
                secondText.text = guardingDetailHistoryDataItem.startTime
                thirdText.text = guardingDetailHistoryDataItem.stopTime

                // The listeners are set again on every bind, so a recycled row always calls back
                // with its current item.
                sixthText.setOnClickListener {
                    // This requires the row to have an id; a null id throws when the view is
                    // tapped.
                    fragment.onScanClick(guardingDetailHistoryDataItem.id!!,guardingDetailHistoryDataItem.routeName)
                }

                leadingIcon.setOnClickListener {
                    fragment.onItemClick(guardingDetailHistoryDataItem)
                }

                trailingIcon.setOnClickListener {
                    fragment.onDeleteRouteClicked(guardingDetailHistoryDataItem)
                }

                firstText.setOnClickListener {
                    // When isActive is null the tap does nothing; otherwise the id is passed as it
                    // stands, possibly null, together with the current flag.
                    guardingDetailHistoryDataItem.isActive?.let { it1 ->
                        fragment.onSwitchCheckedChanged(guardingDetailHistoryDataItem.id,
                            it1
                        )
                    }
                }
            }
        }
    }
}
