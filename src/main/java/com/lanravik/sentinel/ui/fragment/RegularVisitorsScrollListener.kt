package com.lanravik.sentinel.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.lanravik.sentinel.util.isAtEnd

class RegularVisitorsScrollListener(val isScrollEnabled: Boolean, val fragment: RegularVisitorsFragment): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        recyclerView.layoutManager?.let {
            // The next page is loaded only when isAtEnd allows it and no load is already running, so
            // requests are not duplicated.
            if (it.isAtEnd(isScrollEnabled) && fragment.viewModel.loading.value != true)
                fragment.viewModel.loadRegularVisitors()
        }
    }
}
