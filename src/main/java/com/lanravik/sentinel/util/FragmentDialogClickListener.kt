/*
 * Dialog click handler that calls finishFragmentActivity on the fragment it was given, for any
 * button pressed.
 */
package com.lanravik.sentinel.util

import android.content.DialogInterface
import androidx.fragment.app.Fragment

class FragmentDialogClickListener(
    private val fragment: Fragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        fragment.finishFragmentActivity()
    }
}
