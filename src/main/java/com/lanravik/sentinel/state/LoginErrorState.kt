/*
 * Holds nullable Int errors for the username and password, both null by default.
 */
package com.lanravik.sentinel.state

data class LoginErrorState(
    val userNameError: Int? = null,
    val passwordError: Int? = null
) : UiState
