/*
 * Click listener that passes its bound unit to the call-icon callback on every click.
 */
package com.lanravik.sentinel.ui.helper

import android.view.View
import com.lanravik.network.model.Unit

class UnitCallClickListener(
    private val onClickCallIcon: (Unit) -> kotlin.Unit,
    private val unit: Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClickCallIcon.invoke(unit)
    }
}
