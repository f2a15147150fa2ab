/*
 * Touch listener that clears the owner's decrementing flag when the finger lifts or the gesture is
 * cancelled, ending the hold that LongPressListener started. Returning false lets other handlers
 * see the event.
 */
package com.lanravik.sentinel.util

import android.view.MotionEvent
import android.view.View

class PressReleaseListener(private val owner: HoldStepper) : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if ((motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) && owner.isDecrementing) {
            owner.isDecrementing = false
        }
        return false
    }
}
