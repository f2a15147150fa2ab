package com.lanravik.network

import com.chibatching.kotpref.KotprefModel

/**
 * Persists the kiosk lock state and whether a lock was requested.
 */
object KioskPref : KotprefModel() {

    var lockStatus by booleanPref(default = false)

    var isRequested by booleanPref()

}
