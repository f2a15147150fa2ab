// kotlinx.android.synthetic accessors of layout activity_regular_visitor_check_out.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_regular_visitor_check_out

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.CustomTextView

/**
 * btn_visitor_checkout is also declared in the guard check-out package with the same id and type,
 * so only the import decides which declaration a caller uses.
 */
val Activity.btn_visitor_checkout: CustomButton
    get() = findViewById<CustomButton>(R.id.btn_visitor_checkout)!!

val Activity.et_visiting: CustomEditText
    get() = findViewById<CustomEditText>(R.id.et_visiting)!!

val Activity.img_visitor: ImageView
    get() = findViewById<ImageView>(R.id.img_visitor)!!

val Activity.ll_parking_charges: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_parking_charges)!!

/**
 * The RecyclerView is returned as found, and no adapter or layout manager is set here, so the
 * caller has to attach both.
 */
val Activity.recyclerGatePass: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerGatePass)!!

val Activity.rl_entry_notes: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rl_entry_notes)!!

/**
 * rl_root is cast to RelativeLayout, while the ll_root accessors elsewhere expect LinearLayout, so
 * a root of any other class under this id fails the cast.
 */
val Activity.rl_root: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rl_root)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.txt_block_no: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_block_no)!!

val Activity.txt_entry_notes: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_entry_notes)!!

val Activity.txt_name: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_name)!!

/**
 * txt_relieve_time, txt_total_amount and txt_total_time are repeated in the guard check-out
 * package with identical ids, so text set through either one lands in the same kind of view.
 */
val Activity.txt_relieve_time: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_relieve_time)!!

val Activity.txt_time: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_time)!!

val Activity.txt_total_amount: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_total_amount)!!

val Activity.txt_total_time: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_total_time)!!

/**
 * As with every accessor here, reading this before setContentView, or under a layout without this
 * id, throws a NullPointerException.
 */
val Activity.txt_vehicle_info: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_vehicle_info)!!
