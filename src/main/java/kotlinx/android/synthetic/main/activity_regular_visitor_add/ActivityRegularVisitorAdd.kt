// kotlinx.android.synthetic accessors of layout activity_regular_visitor_add.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_regular_visitor_add

import android.app.Activity
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.InstantAutoComplete

/**
 * Each read runs a fresh findViewById over the activity's current view hierarchy, so nothing is
 * cached and reading it in a loop repeats the search every time.
 */
val Activity.autoCompleteBlock: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteBlock)!!

/**
 * The !! turns a missing id into a NullPointerException at the point of access, so these accessors
 * only work after setContentView has inflated a layout that holds the view.
 */
val Activity.autoCompleteProvider: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteProvider)!!

val Activity.autoCompleteUnit: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteUnit)!!

val Activity.btn_add_record: CustomButton
    get() = findViewById<CustomButton>(R.id.btn_add_record)!!

/**
 * If the view found under this id is not an AppCompatCheckBox, the cast to the getter's type fails
 * with ClassCastException instead of returning null.
 */
val Activity.check_four_WHEELER: AppCompatCheckBox
    get() = findViewById<AppCompatCheckBox>(R.id.check_four_WHEELER)!!

val Activity.check_two_WHEELER: AppCompatCheckBox
    get() = findViewById<AppCompatCheckBox>(R.id.check_two_WHEELER)!!

/**
 * etAddress is also declared in the edit-info package with the same id and type, so a file
 * importing both declarations would need an alias to choose one.
 */
val Activity.etAddress: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etAddress)!!

val Activity.etName: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etName)!!

val Activity.etPhoneNumber: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etPhoneNumber)!!

val Activity.etVerificationCode: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etVerificationCode)!!

val Activity.et_vehicle_NO: CustomEditText
    get() = findViewById<CustomEditText>(R.id.et_vehicle_NO)!!

val Activity.gridData: GridView
    get() = findViewById<GridView>(R.id.gridData)!!

val Activity.imgKycOne: ImageView
    get() = findViewById<ImageView>(R.id.imgKycOne)!!

val Activity.imgKycTwo: ImageView
    get() = findViewById<ImageView>(R.id.imgKycTwo)!!

val Activity.imgRegularVisitor: ImageView
    get() = findViewById<ImageView>(R.id.imgRegularVisitor)!!

val Activity.rootLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.rootLayout)!!

/**
 * R.id.toolbar is shared by many layouts here, so this returns the first Toolbar with that id that
 * findViewById meets in the current hierarchy.
 */
val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!
