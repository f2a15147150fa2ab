// kotlinx.android.synthetic accessors of layout activity_regular_visitor_edit_info.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_regular_visitor_edit_info

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.InstantAutoComplete

/**
 * InstantAutoComplete is only found by its id and cast here, so any adapter or filtering it needs
 * has to be set by the caller.
 */
val Activity.autoCompleteCategory: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteCategory)!!

val Activity.buttonEntry: CustomButton
    get() = findViewById<CustomButton>(R.id.buttonEntry)!!

val Activity.etAddress: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etAddress)!!

/**
 * The first and last name sit in two separate fields, and no getter in this file joins them into
 * one name.
 */
val Activity.etFirstName: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etFirstName)!!

val Activity.etLastName: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etLastName)!!

val Activity.etPhone: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etPhone)!!

val Activity.etVerification: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etVerification)!!

/**
 * imgKycOne and imgKycTwo also appear in the regular-visitor-add package under the same ids, so
 * the same getter body serves either layout.
 */
val Activity.imgKycOne: ImageView
    get() = findViewById<ImageView>(R.id.imgKycOne)!!

val Activity.imgKycTwo: ImageView
    get() = findViewById<ImageView>(R.id.imgKycTwo)!!

val Activity.imgVisitor: ImageView
    get() = findViewById<ImageView>(R.id.imgVisitor)!!

val Activity.imgVisitorEdit: ImageView
    get() = findViewById<ImageView>(R.id.imgVisitorEdit)!!

/**
 * Every read searches again for R.id.toolbar, and the !! throws if the current layout has no view
 * with that id.
 */
val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!
