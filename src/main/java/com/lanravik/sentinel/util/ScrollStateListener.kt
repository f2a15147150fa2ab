/*
 * Calls the callback on every scroll state change, idle included, ignoring which state.
 */
package com.lanravik.sentinel.util

import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener(private val callback: () -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        callback()
    }
}
