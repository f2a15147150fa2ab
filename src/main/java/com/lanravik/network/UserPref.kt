/*
 * Persists the signed-in user's identity, property, gate details and call-mask flag as
 * preferences, which keeps them across process restarts.
 */
package com.lanravik.network

import com.chibatching.kotpref.KotprefModel

object UserPref : KotprefModel() {

    var userId by longPref()
    var userName by stringPref()
    var propertyId by longPref()
    var lastLogin by stringPref()
    var gateContactNumber by stringPref()
    var gateNumber by stringPref()
    var password by stringPref()
    var callMaskEnabled by booleanPref()
}
