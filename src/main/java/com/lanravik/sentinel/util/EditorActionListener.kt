/*
 * Runs the action on the keyboard's Next or Done key only.
 */
package com.lanravik.sentinel.util

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionListener(private val action: () -> Unit) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            action.invoke()
        }
        // false leaves the event unconsumed, so the default focus move or keyboard close still
        // happens.
        return false
    }
}
