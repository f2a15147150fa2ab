package com.lanravik.sentinel.module.sentinelVehicle.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * View holder used to show a loader item in our adapter class
 */
class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Does nothing; the loader row shows only its inflated layout.
     */
    fun bindUser(userName: String) {}
}
