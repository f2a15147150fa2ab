package com.lanravik.sentinel.data

/**
 * Immutable call snapshot; the number and the name may be null.
 */
data class GsmCall(
    val status: Status,
    val displayNumber: String?,
    val callConnectTime: Long,
    val displayName: String?
) {
    enum class Status {
        CONNECTING, DIALING, RINGING, ACTIVE, DISCONNECTED, UNKNOWN
    }
}

/**
 * The status for a telecom Call state; states the app does not track map to UNKNOWN.
 */
fun Int.toGsmCallStatus(): GsmCall.Status = when (this) {
    android.telecom.Call.STATE_CONNECTING -> GsmCall.Status.CONNECTING
    android.telecom.Call.STATE_DIALING -> GsmCall.Status.DIALING
    android.telecom.Call.STATE_RINGING -> GsmCall.Status.RINGING
    android.telecom.Call.STATE_ACTIVE -> GsmCall.Status.ACTIVE
    android.telecom.Call.STATE_DISCONNECTED -> GsmCall.Status.DISCONNECTED
    else -> GsmCall.Status.UNKNOWN
}
