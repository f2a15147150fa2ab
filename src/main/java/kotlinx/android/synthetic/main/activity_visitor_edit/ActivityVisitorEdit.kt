// kotlinx.android.synthetic accessors of layout activity_visitor_edit.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_visitor_edit

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText

val Activity.buttonVerify: CustomButton
    get() = findViewById<CustomButton>(R.id.buttonVerify)!!

val Activity.etNameF: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNameF)!!

val Activity.etNameL: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNameL)!!

val Activity.etOtp: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etOtp)!!

val Activity.etPhone: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etPhone)!!

val Activity.imgVisitor: ImageView
    get() = findViewById<ImageView>(R.id.imgVisitor)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!
