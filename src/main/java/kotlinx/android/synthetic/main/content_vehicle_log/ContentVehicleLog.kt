// kotlinx.android.synthetic accessors of layout content_vehicle_log.
// The Kotlin Android Extensions plugin that generated them no longer exists: each view its
// callers name, found by the same id.
@file:Suppress("UNNECESSARY_NOT_NULL_ASSERTION")

package kotlinx.android.synthetic.main.content_vehicle_log

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.InstantAutoComplete

val Fragment.autoCompleteBlock: InstantAutoComplete
    get() = view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteBlock)!!

val Fragment.autoCompleteUnit: InstantAutoComplete
    get() = view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit)!!

val Fragment.et_selectDate: CustomEditText
    get() = view!!.findViewById<CustomEditText>(R.id.et_selectDate)!!

val Fragment.ll_root: LinearLayout
    get() = view!!.findViewById<LinearLayout>(R.id.ll_root)!!

val Fragment.progressBar: ProgressBar
    get() = view!!.findViewById<ProgressBar>(R.id.progressBar)!!

val Fragment.recyclerList: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recyclerList)!!
