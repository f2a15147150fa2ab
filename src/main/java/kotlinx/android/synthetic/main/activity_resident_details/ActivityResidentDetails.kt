// kotlinx.android.synthetic accessors of layout activity_resident_details.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_resident_details

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomTextView

val Activity.img_resident_owner: ImageView
    get() = findViewById<ImageView>(R.id.img_resident_owner)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.txt_block_unit: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_block_unit)!!

val Activity.txt_name: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_name)!!

val Activity.txt_phone: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_phone)!!
