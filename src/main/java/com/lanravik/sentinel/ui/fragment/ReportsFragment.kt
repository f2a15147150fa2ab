/*
 * Shows three Epoxy lists of report entries and rebuilds all three from each report state the view
 * model emits. Each list gets its own builder, which also decides where that list's taps navigate.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanravik.sentinel.R
import com.lanravik.sentinel.viewmodel.ReportViewModel
import app.databinding.EpoxyListsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportsFragment : BaseFragment() {

    private val viewModel: ReportViewModel by viewModel()

    override val layoutId get(): Int = R.layout.fragment_reports

    override var fragmentVisibility = View.GONE

    override fun onBindingCreated(binding: ViewDataBinding) {
        (binding as EpoxyListsBinding).apply {
            // Observing with viewLifecycleOwner ties the rebuilds to the view's lifecycle rather
            // than the fragment's.
            viewModel.reportState.observe(viewLifecycleOwner) {
                // thirdList holds the visitor entries, secondList the vehicle entries and
                // firstList the remaining entries.
                thirdList.withModels(VisitorReportsListBuilder(it, this@ReportsFragment))
                secondList.withModels(VehicleReportsListBuilder(it, this@ReportsFragment))
                firstList.withModels(OtherReportsListBuilder(it, this@ReportsFragment))
            }
        }
    }
}
