// kotlinx.android.synthetic accessors of layout activity_delivery_existing_visitor.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_delivery_existing_visitor

import android.app.Activity
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.InstantAutoComplete

/**
 * InstantAutoComplete is returned as declared; a plain view under this id would fail the cast.
 */
val Activity.autoCompleteBlock: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteBlock)!!

val Activity.autoCompleteCompany: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteCompany)!!

val Activity.autoCompleteUnit: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteUnit)!!

/**
 * Each read calls findViewById again, so a caller reading this in a loop repeats the search.
 */
val Activity.buttonAddRecord: CustomButton
    get() = findViewById<CustomButton>(R.id.buttonAddRecord)!!

/**
 * The two checkbox getters look up separate ids, and nothing here links their checked states.
 */
val Activity.check_four_Wheeler: AppCompatCheckBox
    get() = findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler)!!

val Activity.check_two_Wheeler: AppCompatCheckBox
    get() = findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler)!!

/**
 * The three numbered fields are separate lookups under their own ids.
 */
val Activity.etNumberOne: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNumberOne)!!

val Activity.etNumberThree: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNumberThree)!!

val Activity.etNumberTwo: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNumberTwo)!!

val Activity.etPurpose: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etPurpose)!!

/**
 * Returns the GridView itself; its adapter and data are set elsewhere.
 */
val Activity.gridData: GridView
    get() = findViewById<GridView>(R.id.gridData)!!

val Activity.imgEdit: ImageView
    get() = findViewById<ImageView>(R.id.imgEdit)!!

/**
 * Shares its name and type with the getter in the checkout layout package, and the import decides
 * which package is used.
 */
val Activity.img_visitor: ImageView
    get() = findViewById<ImageView>(R.id.img_visitor)!!

/**
 * Declared under the same name, as a LinearLayout, in several layout packages.
 */
val Activity.rootLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.rootLayout)!!

/**
 * Throws NullPointerException when the content view lacks this id, as every getter here does.
 */
val Activity.spinnerState: Spinner
    get() = findViewById<Spinner>(R.id.spinnerState)!!

/**
 * Another toolbar declaration; a caller importing two of these packages by name gets a conflict.
 */
val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.txtName: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txtName)!!

val Activity.txtPhone: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txtPhone)!!

/**
 * The last lookup in this package; like the others, it is valid only after the layout is set as
 * the content view.
 */
val Activity.txtTime: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txtTime)!!
