// kotlinx.android.synthetic accessors of layout activity_regular_visitor_inside.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_regular_visitor_inside

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomTextView

val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

val Activity.recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler)!!

val Activity.rootLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.rootLayout)!!

val Activity.swipe_refresh_layout: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.txt_no_data: CustomTextView
    get() = findViewById<CustomTextView>(R.id.txt_no_data)!!
