/*
 * Forwards a tap on a details row's action button to the adapter's onVisitorDetailsClick with its
 * stored item.
 */
package com.lanravik.sentinel.adapter

import android.view.View
import com.lanravik.network.model.VisitorDetails

class VisitorDetailsClickListener(
    val adapter: VisitorDetailsAdapter,
    val details: VisitorDetails
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.clickListener.onVisitorDetailsClick(details)
    }
}
