/*
 * Holds an optional Int errorText that is null by default; unlike the other states, it does not
 * implement UiState.
 */
package com.lanravik.sentinel.state

data class VisitorInformationErrorState (val errorText: Int? = null)
