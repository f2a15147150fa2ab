/*
 * Makes a bottom sheet dialog open fully expanded as soon as it is shown. It finds the filter
 * layout inside the dialog and sets that view's BottomSheetBehavior state.
 */
package com.lanravik.sentinel.ui.fragment

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanravik.sentinel.R

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The cast throws ClassCastException if this listener is attached to any other kind of
        // dialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetInternal = bottomSheetDialog.findViewById<View>(FILTER)
        // When no view has that id, nothing is changed and the sheet keeps its default state.
        bottomSheetInternal?.let {
            BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        private const val FILTER = R.id.filter_layout
    }
}
