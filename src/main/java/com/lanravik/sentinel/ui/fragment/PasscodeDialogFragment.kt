/*
 * Shows an integer code in a dialog that cannot be cancelled by back press or outside touch.
 * Clicks on the icon go to DialogClickHandler along with this fragment. The dismiss listener is
 * received in the constructor and kept as a public property.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.FragmentPasscodeDialogBinding
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.DialogClickHandler
import com.lanravik.sentinel.util.setDialogSize

class PasscodeDialogFragment(val code: Int, val callback: PasscodeDismissListener): DialogFragment() {

    private lateinit var binding: FragmentPasscodeDialogBinding

    /**
     * A single-method listener that the creator of the dialog must supply.
     */
    interface PasscodeDismissListener{
        fun onPasscodeDismissed()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_passcode_dialog, container, false
        ) as FragmentPasscodeDialogBinding

        // Int.toString drops leading zeros, so a code of 0421 is shown as "421".
        binding.label.text = code.toString()
        binding.icon.setOnClickListener(DialogClickHandler(this, 4))
        this.isCancelable = false
        return binding.root

    }

    override fun onStart() {
        super.onStart()
        // Calls setDialogSize with no argument, unlike the 90 used by the parking dialog.
        setDialogSize()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object{
        const val DEFAULT_VALUE = 0
    }



}
