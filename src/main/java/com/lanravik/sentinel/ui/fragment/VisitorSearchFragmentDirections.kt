package com.lanravik.sentinel.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

/**
 * Navigation actions of the regular-visitor search screen.
 */
class VisitorSearchFragmentDirections private constructor() {
    companion object {
        /**
         * From the search back to the regular-visitor list once a search found visitors.
         */
        fun getSearchFragmentToRegularVisitorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionBackToHome)
    }
}
