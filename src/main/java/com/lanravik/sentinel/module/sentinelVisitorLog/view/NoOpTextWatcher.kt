/*
 * Implements every TextWatcher callback with an empty body, so attaching it to a text field has no
 * effect on edits.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

import android.text.Editable
import android.text.TextWatcher

class NoOpTextWatcher : TextWatcher
{

    override fun afterTextChanged(s: Editable)
    {
        // NO-OP
    }

    override fun beforeTextChanged(
        s: CharSequence, start: Int, count: Int, after: Int
    )
    {
        // NO-OP
    }

    override fun onTextChanged(
        s: CharSequence, start: Int, before: Int, count: Int
    )
    {
        // NO-OP
    }
}
