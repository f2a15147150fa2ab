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
