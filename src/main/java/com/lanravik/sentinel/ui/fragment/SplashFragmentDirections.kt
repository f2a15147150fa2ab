package com.lanravik.sentinel.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

/**
 * Navigation actions of the splash screen.
 */
class SplashFragmentDirections private constructor() {
    companion object {
        /**
         * Splash to login, once every permission is granted.
         */
        fun actionSplashFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)
    }
}
