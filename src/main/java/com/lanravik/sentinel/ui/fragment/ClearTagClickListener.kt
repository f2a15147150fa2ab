/*
 * Clears the search on the regular-visitor-inside screen when its icon is tapped. The click resets
 * the fragment's primary list, puts the tag string resource back into the search field and hides
 * the keyboard.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.ImageView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import app.databinding.FragmentRegularVisitorInsideBinding

class ClearTagClickListener(
    private val view: ImageView,
    private val fragment: RegularVisitorInsideFragment,
    private val binding: FragmentRegularVisitorInsideBinding
) :
    View.OnClickListener {
        override fun onClick(v: View) {
            // The click only acts when the image's tag equals the clear drawable id. Any other
            // tag, including null, makes it a no-op.
            if (view.tag == R.drawable.ic_clear_searc_text) {
                fragment.resetPrimaryList(binding)
                binding.primarySearch.setText(R.string.visitor_tag_text)
                fragment.requireActivity()?.apply {
                    this.hideKeyboardFromFocus()
                }
            }
        }
    }
