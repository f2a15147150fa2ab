/*
 * Shows a two-button screen titled from the title navigation argument and hides the toolbar on
 * resume. The positive button gets a DialogClickListener and the negative button gets a
 * SelectPictureClickListener.
 */
package com.lanravik.sentinel.customcamera

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.fragment.BaseFragment
import app.databinding.TwoButtonBinding
import app.ui.DialogClickListener
import app.ui.SelectPictureClickListener

class SelectPictureFragment: BaseFragment() {

    val navArgs by navArgs<SelectPictureFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_select_picture

    override var fragmentVisibility: Int = 8

    override fun onResume() {
        super.onResume()
        hideToolbar()
    }

    override fun onBindingCreated(binding: ViewDataBinding) {
        (binding as TwoButtonBinding).run {
            // The title must be passed as a navigation argument; navArgs throws if the arguments
            // are missing.
            setText(navArgs.title)
            positiveButton.setOnClickListener(DialogClickListener(this@SelectPictureFragment, 0))
            negativeButton.setOnClickListener(SelectPictureClickListener(this@SelectPictureFragment, 0))
        }
    }

    companion object {
        const val INITIAL_PICTURE_INDEX = 0
    }

}
