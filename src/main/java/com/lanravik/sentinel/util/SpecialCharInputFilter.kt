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
        // Reject input that is one of the listed special characters
        return if ("~#^?|$%&*!()@-_+{}:;\"',.[]/\\` ".contains(
                "$source"
            )
        ) {
            ""
        } else {
            null
        }
    }
}
