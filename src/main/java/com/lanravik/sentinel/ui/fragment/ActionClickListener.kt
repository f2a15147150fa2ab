/*
 * Handles clicks in one of two ways, picked by kind, with target and argument cast to different
 * types in each branch: kind 0 forwards the click to a support fragment's call handler, and any
 * other kind closes a dialog and then opens the camera from a patrol route fragment.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.lanravik.sentinel.util.navigateToCamera

class ActionClickListener(
    val kind: Int,
    val target: Any,
    val argument : Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0 ->{
                val fragment = this.target as SupportFragment
                // The fragment is both the receiver and the first argument; a target or argument
                // of another type throws ClassCastException here.
                fragment.onCallClicked(
                    fragment,
                    this.argument as SupportListItem,
                    view
                )
            }
            else -> {
                val completeAlert = this.target as AlertDialog
                val fragment = this.argument as PatrolRouteFragment
                // The dialog is dismissed before navigateToCamera runs with isFrontCamera set to true.
                completeAlert.dismiss()
                fragment.navigateToCamera(bundleOf("isFrontCamera" to true))
            }
        }
    }
}
