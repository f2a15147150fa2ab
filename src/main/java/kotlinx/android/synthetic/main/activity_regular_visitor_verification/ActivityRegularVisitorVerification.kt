// kotlinx.android.synthetic accessors of layout activity_regular_visitor_verification.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_regular_visitor_verification

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.otpView.OtpView

val Activity.imgVisitor: ImageView
    get() = findViewById<ImageView>(R.id.imgVisitor)!!

val Activity.otpView: OtpView
    get() = findViewById<OtpView>(R.id.otpView)!!

val Activity.rootLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.rootLayout)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.txt_address: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_address)!!

val Activity.txt_contact: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_contact)!!

val Activity.txt_name_visitor: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_name_visitor)!!
