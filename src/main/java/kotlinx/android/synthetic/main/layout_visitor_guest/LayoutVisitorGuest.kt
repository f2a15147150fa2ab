// kotlinx.android.synthetic accessors of layout layout_visitor_guest.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.layout_visitor_guest

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomTextView

val Fragment.progressBar: ProgressBar
    get() = view!!.findViewById<ProgressBar>(R.id.progressBar)!!

val Fragment.recycler: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recycler)!!

val Fragment.rootLayout: LinearLayout
    get() = view!!.findViewById<LinearLayout>(R.id.rootLayout)!!

val Fragment.swipe_refresh_layout: SwipeRefreshLayout
    get() = view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!

val Fragment.txt_no_data: CustomTextView
    get() = view!!.findViewById<CustomTextView>(R.id.txt_no_data)!!
