package com.lanravik.sentinel.adapter

import android.os.Parcelable
import android.view.View
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.network.model.Rows

/**
 * value2 sets the expected types. Code 0 needs a RegularVisitorsAdapter target and a Rows value;
 * any other code needs a (RegularVisitorRow) -> Unit and a RegularVisitorRow. A mismatched pair throws
 * ClassCastException.
 */
class RegularVisitorRowClickListener(private val target: Any, private val value: Parcelable, private val value2: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (value2) {
            0 -> {
                var adapter: RegularVisitorsAdapter = target as RegularVisitorsAdapter
                var visitor: Rows = value as Rows
                adapter.onClickRegularVisitor.onRegularVisitorClick(visitor)
            }
            else -> {
                var adapter = target as (RegularVisitorRow) -> Unit
                var visitor: RegularVisitorRow = value as RegularVisitorRow
                adapter.invoke(visitor)
            }
        }
    }
}
