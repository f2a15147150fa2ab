package com.lanravik.sentinel.ui.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanravik.sentinel.state.RegularVisitorCheckInState
import com.lanravik.sentinel.state.RegularVisitorCheckOutState
import com.lanravik.sentinel.state.UiState

/**
 * Routes a screen state: no state is a failure, a state with its request in progress is loading,
 * any other state is settled (success).
 */
fun <S : UiState> onState(state: S?, success: (S) -> Unit = {}, loading: () -> Unit = {}, failure: () -> Unit = {}) {
    when {
        state == null -> failure()
        state is RegularVisitorCheckInState && state.isCheckInOnProgress -> loading()
        state is RegularVisitorCheckOutState && state.checkOutOnProgress -> loading()
        else -> success(state)
    }
}

/**
 * Goes back one screen, or back to destinationId (kept on the stack) when one is given.
 */
fun Fragment.popToDestination(@IdRes destinationId: Int? = null) {
    if (destinationId == null) findNavController().popBackStack()
    else findNavController().popBackStack(destinationId, false)
}
