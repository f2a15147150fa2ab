/*
 * Puts a unit list from an Event into the fragment's adapter and redraws it, but only when
 * getContentIfNotHandled returns content; null values are ignored.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event

class SelectUnitObserver(val fragment: SelectUnitFragment): Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as Event<*>?)?.getContentIfNotHandled()?.let { units ->
            fragment.unitListAdapter.apply {
                this.units = units as List<Nothing>
                // The whole list is redrawn because the entire unit list has been replaced.
                notifyDataSetChanged()
            }
        }
    }
}
