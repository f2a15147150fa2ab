// kotlinx.android.synthetic accessors of layout activity_visitor_new.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_visitor_new

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.InstantAutoComplete

/**
 * This layout has the most accessors of the set, but each one works the same way: a fresh
 * findViewById on every read, a cast to the getter's type, and !! on the result.
 */
val Activity.autoCompleteBlock: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteBlock)!!

val Activity.autoCompleteUnit: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteUnit)!!

/**
 * btnVisitorCall and imgOwnerCall are a button and an image by type only, so how they react to
 * taps depends on listeners the caller attaches.
 */
val Activity.btnVisitorCall: CustomButton
    get() = findViewById<CustomButton>(R.id.btnVisitorCall)!!

val Activity.btn_visitor_add: CustomButton
    get() = findViewById<CustomButton>(R.id.btn_visitor_add)!!

/**
 * check_four_Wheeler and check_two_Wheeler use the same casing as the vehicle-add package, so both
 * packages resolve the same two ids.
 */
val Activity.check_four_Wheeler: AppCompatCheckBox
    get() = findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler)!!

val Activity.check_two_Wheeler: AppCompatCheckBox
    get() = findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler)!!

/**
 * etNumberOne through etNumberThree repeat the vehicle-add accessors exactly, so code written
 * against one layout's fields reads the other's the same way.
 */
val Activity.etNumberOne: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNumberOne)!!

val Activity.etNumberThree: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNumberThree)!!

val Activity.etNumberTwo: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNumberTwo)!!

/**
 * etVerificationCode shares its id with the regular-visitor-add layout, and which view it finds
 * depends on the layout the activity has inflated.
 */
val Activity.etVerificationCode: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etVerificationCode)!!

val Activity.etVisitorPhone: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etVisitorPhone)!!

val Activity.et_visitor_address: CustomEditText
    get() = findViewById<CustomEditText>(R.id.et_visitor_address)!!

/**
 * The visitor's first and last names are kept in two separate fields, et_visitor_name_f and
 * et_visitor_name_l, and nothing here combines them.
 */
val Activity.et_visitor_name_f: CustomEditText
    get() = findViewById<CustomEditText>(R.id.et_visitor_name_f)!!

val Activity.et_visitor_name_l: CustomEditText
    get() = findViewById<CustomEditText>(R.id.et_visitor_name_l)!!

val Activity.et_visitor_purpose: CustomEditText
    get() = findViewById<CustomEditText>(R.id.et_visitor_purpose)!!

val Activity.imgOwnerCall: ImageView
    get() = findViewById<ImageView>(R.id.imgOwnerCall)!!

val Activity.imgVisitor: ImageView
    get() = findViewById<ImageView>(R.id.imgVisitor)!!

/**
 * R.id.progressBar is also used by the check-in, inside and log layouts, so this finds whichever
 * one the current activity inflated.
 */
val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

val Activity.rootLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.rootLayout)!!

val Activity.spinnerState: Spinner
    get() = findViewById<Spinner>(R.id.spinnerState)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

/**
 * txt_resend and txt_resend_timer are plain text views, and these getters hold no timer or text of
 * their own.
 */
val Activity.txt_resend: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_resend)!!

val Activity.txt_resend_timer: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_resend_timer)!!
