package com.lanravik.sentinel.ui.fragment

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.showFragmentToastResource

/**
 * Shows an error that arrives as a string resource id, once per event.
 */
fun handleErrorDialog(fragment: Fragment, event: Event<Int>?) {
    fragment.showFragmentToastResource(event?.getContentIfNotHandled(), Toast.LENGTH_SHORT)
}
