/*
 * Sends a tap on a compact visitor-log row's button to VisitorLogCompactAdapter's listener as
 * onCompactVisitorClick with that log's id.
 */
package com.lanravik.sentinel.adapter

import android.view.View
import com.lanravik.network.model.VisitorLogModel

/** Row click for compact visitor logs. */
class VisitorLogItemClickListener(
    val adapter: VisitorLogCompactAdapter,
    val result: VisitorLogModel.VisitorLogResult
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.clickListener.onCompactVisitorClick(result.id)
    }
}
