/*
 * Shows a short Snackbar with the given message on the given view, then styles its text with a
 * font loaded from assets, centered, at 13sp.
 */
package com.lanravik.sentinel.module.common

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.lanravik.sentinel.R

class CommonSnackBar
{
    fun setSnackBar(context: Context, coordinatorLayout: View, snackTitle: String) {
        val snackbar: Snackbar = Snackbar.make(coordinatorLayout, snackTitle, Snackbar.LENGTH_SHORT)
        snackbar.show()

        val snackbarView: View = snackbar.view
        val textView: TextView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
        // The font is loaded from assets on every call; a missing font file makes createFromAsset
        // throw.
        val font: Typeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
        textView.setTypeface(font)
        textView.gravity = Gravity.CENTER_HORIZONTAL
        textView.textSize = 13f
    }
}
