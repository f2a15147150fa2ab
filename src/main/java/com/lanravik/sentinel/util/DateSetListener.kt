/*
 * Writes a date picked in a DatePickerDialog into a shared Calendar and shows it in an EditText as
 * yyyy-MM-dd, keeping the calendar's time-of-day fields.
 */
package com.lanravik.sentinel.util

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

class DateSetListener(
    private val calendarRef: Ref.ObjectRef<Calendar>,
    private val editText: EditText
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        with(calendarRef) {
            element.set(Calendar.YEAR, year)
            // The picker's month is 0-based, as Calendar.MONTH is, so 0 for January shows as 01.
            element.set(Calendar.MONTH, month)
            element.set(Calendar.DAY_OF_MONTH, day)
            editText.setText(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(element.time))
        }
    }
}
