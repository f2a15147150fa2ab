package com.lanravik.sentinel.module.common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import dmax.dialog.SpotsDialog
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import java.util.TimeZone

/**
 * Small helpers shared by the older screens: messages, keyboard, progress dialog, image
 * compression and the server's date texts.
 */
class CommonStaticClass {

    /**
     * The message for a failed request: no connection, or a general failure.
     */
    fun commonCatchBlock(e: Throwable, context: Context): String {
        e.printStackTrace()
        return if (!Util.isNetworkAvailable(context)) context.getString(R.string.no_internet)
        else context.getString(R.string.something_went_wrong)
    }

    /**
     * Shows a short toast with the message and returns it (showing it again changes nothing).
     */
    fun customToast(message: String, context: Context): Toast {
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.show()
        return toast
    }

    fun hideKeyboardView(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: View(activity)
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows a non-cancelable progress dialog and returns it; the caller dismisses it.
     */
    fun showProgressDialog(activity: Activity): SpotsDialog {
        val dialog = SpotsDialog(activity, activity.getString(R.string.loading))
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Rewrites the image file in place as a JPEG of reduced quality.
     */
    fun fileCompress(file: File) {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
    }

    /**
     * The server's time as "dd-MM-yyyy hh:mm a" in the local time zone.
     */
    fun convertDate(date: String): String = convert(date, "dd-MM-yyyy hh:mm a")

    /**
     * The server's time as "dd-MM-yyyy hh:mm:ss a" in the local time zone.
     */
    fun convertDatePartial(date: String): String = convert(date, "dd-MM-yyyy hh:mm:ss a")

    private fun convert(date: String, pattern: String): String {
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        utc.timeZone = TimeZone.getTimeZone("UTC")
        val parsed = try {
            utc.parse(date)
        } catch (e: Exception) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date)
        }
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(parsed!!)
    }

    fun getRandomString(length: Int): String {
        val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val random = Random()
        return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    /**
     * Each word with its first letter in capitals.
     */
    fun capWord(text: String): String =
        text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
}
