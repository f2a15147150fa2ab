// kotlinx.android.synthetic accessors of layout activity_delivery_search.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_delivery_search

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomEditText

val Activity.etPhone: CustomEditText
    get() = findViewById<CustomEditText>(R.id.etPhone)!!

val Activity.rootLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.rootLayout)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!
