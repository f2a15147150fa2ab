/*
 * Stores and reads values in one private SharedPreferences file, with the key names held in the
 * companion object. Each write uses apply, so it is saved asynchronously.
 */
package com.lanravik.sentinel.module.base.db

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceHelper constructor(val context: Context) {

    companion object {
        val SHARED_PREFERENCE_NAME: String = "com.securenyx360"

        var ACCESS_TOKEN: String = "ACCESS_TOKEN"
        val VISITOR_IMAGE_STATUS: String = "VISITOR_IMAGE_STATUS"
        val LAST_LOGIN_TIME: String = "LAST_LOGIN_TIME"
        val PROPERTY_ID: String = "PROPERTY_ID"
    }
    fun getSharedPreference(): SharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun putStringValue(key: String, value: String) {
        getSharedPreference().edit().putString(key, value).apply()
    }
    /**
     * A missing key returns an empty string.
     */
    fun getStringValue(key: String): String = getSharedPreference().getString(key, "")!!

    /**
     * Integers are stored as strings and parsed back by getIntValue.
     */
    fun putIntValue(key: String, value: String) {
        getSharedPreference().edit().putString(key, value).apply()
    }

    /**
     * A missing key or non-numeric text gives -1; for example "12" gives 12 and "abc" gives -1.
     */
    fun getIntValue(key: String): Int = getSharedPreference().getString(key, null)?.toIntOrNull() ?: -1

    fun clearPreference(){
        // Removes every key in the file, the access token included.
        getSharedPreference().edit().clear().apply()
    }
}
