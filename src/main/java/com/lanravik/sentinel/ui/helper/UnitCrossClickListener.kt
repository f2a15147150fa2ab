/*
 * Click listener that passes its bound unit and list position to the cross-icon callback.
 */
package com.lanravik.sentinel.ui.helper

import android.view.View
import com.lanravik.network.model.Unit

class UnitCrossClickListener(
    private val onClickCrossIcon: (Unit, Int) -> kotlin.Unit,
    private val unit: Unit,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClickCrossIcon.invoke(unit,position)
    }
}
