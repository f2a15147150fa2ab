/*
 * Holds a user name and password as mutable strings, both starting empty.
 */
package com.lanravik.sentinel.state

data class LoginState(
    var userName: String = "",
    var password: String = ""
) : UiState
