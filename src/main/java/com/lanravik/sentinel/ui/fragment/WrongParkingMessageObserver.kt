/*
 * Handles a wrong-parking message event: it shows the text as a short toast, hides the form card
 * and clears the fragment's stored parking response. A null event or null content does nothing.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.showFragmentToast
import app.databinding.FormCardBinding
import android.widget.Toast

class WrongParkingMessageObserver<T>(private val fragment: WrongParkingFragment,
                                     private val binding: FormCardBinding
) : Observer<T> {
    override fun onChanged(event: T) {
        (event as Event<String>?)?.contentIfNotHandled?.apply {
            showFragmentToast(Toast.LENGTH_SHORT, fragment, this)

            with(binding) {
               card.hide()
            }

            // Cleared after the card is hidden, so the fragment no longer holds the earlier
            // response.
            fragment.parkingResponse = null
        }
    }
}
