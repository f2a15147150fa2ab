/*
 * After a change to a visitor's information succeeds, shows the success message as a short toast
 * and then navigates onward with the updated visitor. The destination depends on the
 * navigationFlag of the visitor the fragment received in its navigation arguments. Each navigation
 * pops the back stack up to and including its destination, so the screen is replaced rather than
 * stacked twice.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.InfoChangeSuccessState
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showFragmentToast
import android.widget.Toast

class VisitorInfoChangeObserver<T>(fragment: VisitorInformationChangeFragment) :
    Observer<Event<InfoChangeSuccessState>?> {
    val fragment: VisitorInformationChangeFragment = fragment

    override fun onChanged(event: Event<InfoChangeSuccessState>?) {
        event?.contentIfNotHandled?.let { state ->
            showFragmentToast(Toast.LENGTH_SHORT, fragment, state.successMsg ?: "")
            val visitor = fragment.navArgs.visitorData
            // A null visitor, a null flag or any unmatched flag falls through to the last branch,
            // which opens the regular visitor screen.
            if (visitor?.navigationFlag == "PERSONAL_VISITOR_ENTRY") {
                fragment.safeNavigate(
                    R.id.personalVisitorEntryFragment,
                    bundleOf("visitorData" to state.visitor),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.personalVisitorEntryFragment, true)
                        .build()
                )
            } else if (visitor?.navigationFlag == "REGULAR_VISITOR_ENTRY") {
                // This branch puts the updated visitor under the key "visitor", while the other
                // two branches use "visitorData".
                fragment.safeNavigate(
                    R.id.personalVisitorFragment,
                    bundleOf("visitor" to state.visitor),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.personalVisitorFragment, true)
                        .build()
                )
            } else {
                fragment.safeNavigate(
                    R.id.regularVisitorFragment,
                    bundleOf("visitorData" to state.visitor),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.regularVisitorFragment, true)
                        .build()
                )
            }
        }
    }
}
