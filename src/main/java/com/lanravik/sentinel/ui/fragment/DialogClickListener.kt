/*
 * Dialog button listener whose caseId decides how receiver is used: case 0 dismisses the dialog
 * and pops a patrol route screen off the back stack, and any other id runs the stored positive
 * action. The receiver must have the type that case casts to, or the click throws.
 */
package com.lanravik.sentinel.ui.fragment

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.lanravik.sentinel.util.AlertDialogData

class DialogClickListener(
    private val receiver: Any,
    val caseId : Int
):
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, i: Int){
        when(caseId){
            0 -> {
                val fragment :PatrolRouteFragment = receiver as PatrolRouteFragment
                // A null dialog throws here.
                dialog!!.dismiss()
                fragment.findNavController().popBackStack()
            }
            else ->{
                val data = receiver as AlertDialogData
                // If positive or its onClick is null, the click does nothing.
                data.positive?.onClick?.invoke()

            }
        }

    }
}
