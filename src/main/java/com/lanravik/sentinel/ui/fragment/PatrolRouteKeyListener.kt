/*
 * Catches the back key on release and asks the fragment for an exit confirmation instead of
 * letting back navigation go ahead.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.KeyEvent
import android.view.View

class PatrolRouteKeyListener(
    val fragment: PatrolRouteFragment,
) : View.OnKeyListener {
    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only the release is consumed; the matching key down event and all other keys return
        // false.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
        fragment.showExitConfirmation()
        return true
    }
    return false
    }

}
