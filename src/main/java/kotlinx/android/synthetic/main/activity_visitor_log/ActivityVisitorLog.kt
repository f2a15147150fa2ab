// kotlinx.android.synthetic accessors of layout activity_visitor_log.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.activity_visitor_log

import android.app.Activity
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.InstantAutoComplete

val Activity.autoCompleteBlock: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteBlock)!!

val Activity.autoCompleteUnit: InstantAutoComplete
    get() = findViewById<InstantAutoComplete>(R.id.autoCompleteUnit)!!

val Activity.et_selectDate: CustomEditText
    get() = findViewById<CustomEditText>(R.id.et_selectDate)!!

val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

val Activity.recyclerList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerList)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!
