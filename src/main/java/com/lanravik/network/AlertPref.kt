package com.lanravik.network

import com.chibatching.kotpref.KotprefModel

/**
 * Holds a persisted flag recording whether a new alert exists.
 */
object AlertPref : KotprefModel() {

    var newAlert by booleanPref(default = false)

}
