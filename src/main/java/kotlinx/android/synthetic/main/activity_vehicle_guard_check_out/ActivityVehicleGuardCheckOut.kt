// kotlinx.android.synthetic accessors of layout activity_vehicle_guard_check_out.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_vehicle_guard_check_out

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomTextView

/**
 * The getter body is identical to btn_visitor_checkout in the regular-visitor check-out package,
 * and only the import decides which declaration is used.
 */
val Activity.btn_visitor_checkout: CustomButton
    get() = findViewById<CustomButton>(R.id.btn_visitor_checkout)!!

/**
 * img_vehicle in lower case is a different id from img_Vehicle in the vehicle-add package, so the
 * two are not interchangeable.
 */
val Activity.img_vehicle: ImageView
    get() = findViewById<ImageView>(R.id.img_vehicle)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.txt_entry_time: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_entry_time)!!

val Activity.txt_relieve_time: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_relieve_time)!!

val Activity.txt_total_amount: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_total_amount)!!

val Activity.txt_total_time: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_total_time)!!

val Activity.txt_type: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_type)!!

/**
 * Each read repeats the search over the current hierarchy, and the !! throws when the current
 * layout lacks this id.
 */
val Activity.txt_vehicle_no: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_vehicle_no)!!
