/*
 * Feature flags in login data, matched to JSON keys by property name.
 */
package com.lanravik.sentinel.module.login.model

data class FeatureSettings(
    val id: Int,
    val knowlartiy_call: Int
)
