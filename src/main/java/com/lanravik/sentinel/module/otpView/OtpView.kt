/*
 * Watches its own text and hands the whole code to the listener whenever the text's length reaches
 * the limit.
 */
package com.lanravik.sentinel.module.otpView

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * One-line code entry. Its length is the layout's android:maxLength (4 without one); when the
 * text reaches it, the completion listener gets the code.
 */
class OtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var completionListener: OnOtpCompletionListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires on any change that lands exactly on the limit, for example the 4th digit
                // of 4. Deleting a digit and typing it again fires it again.
                if (s.length == itemCount()) completionListener?.onOtpCompleted(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Read on each change, so only the first LengthFilter counts, and a limit set later in code
     * still applies.
     */
    private fun itemCount(): Int =
        filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: 4

    /**
     * Keeps one listener; a later call replaces it.
     */
    fun setOtpCompletionListener(listener: OnOtpCompletionListener) {
        completionListener = listener
    }
}
