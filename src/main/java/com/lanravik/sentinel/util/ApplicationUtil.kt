/*
 * Lets any Activity fetch the stored access token through SharedPreferenceHelper.
 */
package com.lanravik.sentinel.util

import android.app.Activity
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper

fun Activity.getAccessToken(): String {
    // Creates a new helper on each call, passing this Activity in.
    return SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
}
