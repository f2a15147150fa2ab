/*
 * Shows daily statistics for a date that is typed or picked into an edit text, starting with the
 * date returned by getDateAfterDays(0). The view model loads stats for a date and publishes them
 * to a state observer. Every debounced, non-empty text change requests the stats again.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.sentinel.adapter.DailyStatsAdapter
import com.lanravik.sentinel.util.getDateAfterDays
import com.lanravik.sentinel.util.showDatePicker
import com.lanravik.sentinel.viewmodel.DailyStatsViewModel
import app.databinding.BaseEditRecyclerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit
import com.lanravik.sentinel.R

class DailyStatsFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_daily_stats

    override var fragmentVisibility = View.GONE

    private val viewModel by viewModel<DailyStatsViewModel>()
    val adapter = DailyStatsAdapter()
    /**
     * Computed once when the fragment instance is created, not on each view binding.
     */
    private val defaultPeriod = getDateAfterDays(0)

    override fun onBindingCreated(binding: ViewDataBinding) {
        val db: BaseEditRecyclerBinding = binding as BaseEditRecyclerBinding
        setViewModelGroups(viewModel)
        db.recyclerView.setAdapter(adapter)
        db.editText.setText(defaultPeriod)
        viewModel.getStats(defaultPeriod)


        viewModel.stats.observe(viewLifecycleOwner, SwitchingStateObserver(this, 1))
        db.editText.setOnClickListener { showDatePicker(context, db.editText) }

        // Empty text is skipped, so clearing the field sends no request for a blank date.
        subscriptionBag.add(
            // date input changes, delayed by 930 ms
            db.editText.textChanges().debounce(930L, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .subscribe {
                    if (it.isEmpty()) return@subscribe
                    viewModel.getStats(it)
                }
        )

    }

}
