/*
 * Holds one nullable Int verification error, which is null unless set.
 */
package com.lanravik.sentinel.state

data class GuestVerificationErrorState(
    val emptyVerificationError: Int? = null
)
