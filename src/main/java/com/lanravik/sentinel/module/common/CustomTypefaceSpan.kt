/*
 * Applies a ready Typeface object to every paint the span touches, instead of the family name
 * passed to TypefaceSpan.
 */
package com.lanravik.sentinel.module.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A span that draws its text in the given typeface.
 */
class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    /**
     * Measuring uses the same typeface as drawing, so measured widths match the drawn text.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        paint.typeface = tf
    }
}
