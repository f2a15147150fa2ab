/*
 * On a long press, sets the owner's decrementing flag and posts its ticker after one interval.
 * Returning false reports the long click as unhandled.
 */
package com.lanravik.sentinel.util

import android.view.View

class LongPressListener(private val owner: HoldStepper) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        owner.isDecrementing = true
        owner.handler.postDelayed(owner.ticker, owner.intervalMillis.toLong())
        return false
    }
}
