/*
 * Blocks any typed or pasted chunk holding one of a fixed set of punctuation chars or a space;
 * other input passes unchanged.
 */
package com.lanravik.sentinel.util

import android.text.InputFilter
import android.text.Spanned

class SpecialCharInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Reject input that contains any of the listed special characters
        return if (source.subSequence(start, end).any {
                "~#^?|$%&*!()@-_+{}:;\"',.[]/\\` ".contains(it)
            }
        ) {
            ""
        } else {
            // null keeps the input as typed.
            null
        }
    }
}
