/*
 * Shows one resident's photo, full name, phone number and units, all read from the navigation
 * argument. A null argument leaves the text fields and unit list empty and the photo on the
 * default image.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.lanravik.sentinel.R
import app.databinding.FragmentResidentDetailsBinding

class ResidentDetailsFragment : BaseFragment() {
    override val layoutId get(): Int = R.layout.fragment_resident_details

    override fun onBindingCreated(binding: ViewDataBinding) {
        (binding as FragmentResidentDetailsBinding).apply {
            fragmentVisibility = View.GONE
            // The default user drawable is shown when the image URL is null or the load fails.
            Glide.with(requireContext())
                .load(args.residentDetails?.userImageUrl)
                .error(R.drawable.default_user)
                .into(iconImage)
            val visitor = args.residentDetails
            // With no resident, both names fall back to empty text.
            titleText.setText("${visitor?.firstName.orEmpty()} ${visitor?.lastName.orEmpty()}".trim())
            countText.setText(visitor?.phoneNumber)
            // The unit rows come from the same argument, so a null resident produces no rows.
            itemList.withModels(UnitsModelBuilder(visitor))
        }
    }

    /**
     * navArgs resolves lazily, on first access inside onBindingCreated.
     */
    private val args: ResidentDetailsFragmentArgs by navArgs()
}
