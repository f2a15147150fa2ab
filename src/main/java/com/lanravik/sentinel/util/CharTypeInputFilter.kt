/*
 * Blocks a whole typed or pasted chunk when any of its chars is a surrogate half; other input
 * passes through.
 */
package com.lanravik.sentinel.util

import android.text.InputFilter
import android.text.Spanned

class CharTypeInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Reject input that contains surrogate chars (e.g. emoji)
        for (i in start until end) {
            if (Character.getType(source[i]) == Character.SURROGATE.toInt()) {
                // An empty result drops the whole chunk, not just the bad char.
                return ""
            }
        }
        return null
    }
}
