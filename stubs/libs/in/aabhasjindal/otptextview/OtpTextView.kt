// Stand-in for in.aabhasjindal.otptextview.OtpTextView (a JitPack-only library; not served by the
// Maven registry here). KioskActivity's OTP dialog (ui/activity/ClickDispatcher,
// VerifyOtpClickListener) finds it by R.id.otp_view, focuses it and reads the entered code. It is a
// plain EditText whose code is its text. Written in Kotlin: "in" is a keyword Java cannot use in a
// package name.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class OtpTextView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /** The code entered so far. */
    val otp: String?
        get() = text?.toString()
}
