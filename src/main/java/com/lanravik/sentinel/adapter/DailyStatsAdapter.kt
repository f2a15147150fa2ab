/*
 * Shows DailyStats entries as cards, each with a drawable icon, a visitor type label and a count,
 * using the item_daily_stats_list layout and ItemDiffCallback diffing.
 */
package com.lanravik.sentinel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.DailyStats
import app.databinding.TextCardBinding

class DailyStatsAdapter : ListAdapter<DailyStats, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TextCardBinding>(
            LayoutInflater.from(parent.context), R.layout.item_daily_stats_list, parent, false
        )

        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val curItem = getItem(position)

        (holder as BindingViewHolder).binding.apply {
            // The type check guards the untyped holder binding, so a binding of any other type
            // leaves the row unbound. visitorImage is used as a drawable resource id, and a count
            // of 7 shows as "7".
            if (this is TextCardBinding) {
                icon.setImageResource(curItem.visitorImage)
                subtitle.text = curItem.visitorType
                numberOfRecords.text = curItem.count.toString()
            }
        }
    }
}
