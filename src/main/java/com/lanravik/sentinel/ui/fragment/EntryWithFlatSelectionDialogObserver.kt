/*
 * Shows or hides the flat selection fragment's loading dialog from a one-shot boolean event.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer

internal class EntryWithFlatSelectionDialogObserver(private val fragment:EntryWithFlatSelectionFragment) : Observer<Any?> {
    /**
     * Only unhandled, non-null content acts: true shows the dialog, false dismisses it, and
     * anything already consumed is ignored.
     */
    override fun onChanged(t: Any?)
    {
        (t as com.lanravik.sentinel.state.Event<Boolean?>?)?.contentIfNotHandled?.let {
            if(it)
            {

                fragment.loadingDialog.show()

            }
            else
            {

                fragment.loadingDialog.dismiss()

            }

        }
    }
}
