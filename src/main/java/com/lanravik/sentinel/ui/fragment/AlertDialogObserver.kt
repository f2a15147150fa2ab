/*
 * Shows or dismisses the VisitorCheckOutFragment's loading dialog from Event<Boolean> emissions.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event

class AlertDialogObserver<T>(val fragment: VisitorCheckOutFragment): Observer<Event<Boolean>?> {
    override fun onChanged(it: Event<Boolean>?) {
        // A null event or null content leaves the dialog as it is, and a null loadingDialog makes
        // either call a no-op.
        it?.contentIfNotHandled?.let {
            if(it){
                fragment.loadingDialog?.show()
            }
            else{
                fragment.loadingDialog?.dismiss()
            }
        }
    }
}
