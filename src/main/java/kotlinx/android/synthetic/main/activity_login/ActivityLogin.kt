// kotlinx.android.synthetic accessors of layout activity_login.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.LinearLayout
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText

val Activity.btn_login: CustomButton
    get() = findViewById<CustomButton>(R.id.btn_login)!!

val Activity.edt_login_password: CustomEditText
    get() = findViewById<CustomEditText>(R.id.edt_login_password)!!

val Activity.edt_login_username: CustomEditText
    get() = findViewById<CustomEditText>(R.id.edt_login_username)!!

val Activity.rootLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.rootLayout)!!
