package com.lanravik.network

import com.chibatching.kotpref.KotprefModel

/**
 * Persists the auth token, property name, local state and Firebase token as preferences.
 */
object AuthPref : KotprefModel() {

    var authToken by stringPref()

    var propertyName by stringPref()

    var localState by stringPref()

    var firebaseToken by stringPref()

}
