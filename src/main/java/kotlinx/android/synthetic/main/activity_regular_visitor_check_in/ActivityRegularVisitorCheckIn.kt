// kotlinx.android.synthetic accessors of layout activity_regular_visitor_check_in.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_regular_visitor_check_in

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.CustomTextView

/**
 * This works like every other generated accessor: nothing is stored between reads, and a missing
 * id ends in a NullPointerException from the !!.
 */
val Activity.btn_visitor_check_in: CustomButton
    get() = findViewById<CustomButton>(R.id.btn_visitor_check_in)!!

val Activity.etNotes: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etNotes)!!

val Activity.img_regular_visitor: ImageView
    get() = findViewById<ImageView>(R.id.img_regular_visitor)!!

val Activity.ll_root: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_root)!!

/**
 * progressBar is declared under the same name and id for several layouts, so the view it finds
 * depends only on the activity's current content.
 */
val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

/**
 * txt_block_unit, txt_name and txt_phone are repeated in the resident-details package with
 * identical ids and types, so an import from either package does the same lookup.
 */
val Activity.txt_block_unit: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_block_unit)!!

val Activity.txt_name: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_name)!!

val Activity.txt_phone: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_phone)!!
