// kotlinx.android.synthetic accessors of layout activity_vehicle_add.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_vehicle_add

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.InstantAutoComplete

/**
 * autoCompleteBlock and autoCompleteUnit are declared the same way in several packages
 * (regular-visitor add, both logs, visitor new), and each copy looks up the same id.
 */
val Activity.autoCompleteBlock: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteBlock)!!

val Activity.autoCompleteCategory: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteCategory)!!

val Activity.autoCompleteUnit: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteUnit)!!

val Activity.btnAddVehicle: CustomButton
    get() = findViewById<CustomButton>(R.id.btnAddVehicle)!!

/**
 * The casing is check_four_Wheeler here but check_four_WHEELER in regular-visitor-add, so these
 * are different ids and a layout holding one does not satisfy the other.
 */
val Activity.check_four_Wheeler: AppCompatCheckBox
    get() = findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler)!!

val Activity.check_two_Wheeler: AppCompatCheckBox
    get() = findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler)!!

/**
 * etNumberOne, etNumberTwo and etNumberThree are three separate fields, each looked up on its own,
 * and nothing here joins their text.
 */
val Activity.etNumberOne: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNumberOne)!!

val Activity.etNumberThree: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNumberThree)!!

val Activity.etNumberTwo: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNumberTwo)!!

val Activity.img_Vehicle: ImageView
    get() = findViewById<ImageView>(R.id.img_Vehicle)!!

val Activity.ll_root: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_root)!!

/**
 * spinnerState returns a plain Spinner, so its entries and selection come from whatever adapter
 * the caller sets.
 */
val Activity.spinnerState: Spinner
    get() = findViewById<Spinner>(R.id.spinnerState)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!
