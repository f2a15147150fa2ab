package com.lanravik.sentinel.util

import android.view.MotionEvent
import android.view.View

class SecondaryReleaseListener(private val owner: HoldStepper) : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Clears the increment flag on release or cancel. Returning false leaves the event to other
        // handlers.
        if ((motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) && owner.isIncrementing) {
            owner.isIncrementing = false
        }
        return false
    }
}
