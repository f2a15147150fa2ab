package com.lanravik.sentinel.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

/**
 * Navigation actions of the new-visitor screen.
 */
class AddNewVisitorFragmentDirections private constructor() {
    companion object {
        /**
         * Opens the camera for the visitor's photo; the picture comes back as the "requestKey"
         * fragment result.
         */
        fun actionPhoto(): NavDirections = ActionOnlyNavDirections(R.id.action_photo)
    }
}
