/*
 * Dialog confirm handler that asks the view model to delete the given visitor together with the id
 * from the fragment's args, then dismisses.
 */
package com.lanravik.sentinel.ui.fragment

import android.content.DialogInterface

class RegularVisitorDeleteClickListener(
    val fragment: RegularVisitorDetailsFragment,
    val visitorId: Long?,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        fragment.viewModel.deleteFlat(visitorId, fragment.args.data.id)
        // The dialog is assumed to be non-null here.
        dialog!!.dismiss()
    }
}
