package com.lanravik.sentinel.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.caverock.androidsvg.d_2

class RegularVisitorsScrollListener(val isScrollEnabled: Boolean, val fragment: RegularVisitorsFragment): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        recyclerView.layoutManager?.let {
            // The next page is loaded only when d_2.k allows it and no load is already running, so
            // requests are not duplicated.
            if (d_2.k(it, isScrollEnabled) && !fragment.viewModel.isLoading)
                fragment.viewModel.loadMore()
        }
    }
}
