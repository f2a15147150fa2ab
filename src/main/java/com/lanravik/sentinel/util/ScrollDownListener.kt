/*
 * Fires the callback on each scroll step toward the list end (dy above 0), often several times per
 * gesture.
 */
package com.lanravik.sentinel.util

import androidx.recyclerview.widget.RecyclerView

class ScrollDownListener(private val onScrolledDown: () -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) {
            onScrolledDown()
        }
    }
}
