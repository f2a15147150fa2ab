/*
 * Holds three nullable strings, an image URL, a description and a flat, and its equality compares
 * all three.
 */
package com.lanravik.sentinel.ui.fragment

data class GatePassModel(val imageUrl: String?, val desc: String?, val flat: String?)
