/*
 * Applies LiveData emissions to one of four branches chosen by caseIndex, casting owner to the
 * fragment or binding that branch expects: an OTP toast, a unit list refresh, visitor image
 * loading, or an error toast.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.core.net.toUri
import androidx.lifecycle.Observer
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.sentinel.state.EntryWithFlatSectionErrorState
import com.lanravik.sentinel.util.BindingAdapters.loadImageUrl
import com.lanravik.sentinel.util.showFragmentToast
import com.lanravik.sentinel.util.showFragmentToastResource
import com.lanravik.sentinel.viewmodel.RegularVisitorState
import app.databinding.FragmentRegularVisitorEditBinding
import android.widget.Toast

class FragmentSwitchObserver(private val owner: Any, private val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                val fragment = owner as AddRegularVisitorFragment
                (value as Boolean).let {
                    with(fragment) {
                        // The toast appears only for true; false changes nothing.
                        if (it) {
                            showFragmentToast("OTP has been Sent Successfully", Toast.LENGTH_SHORT)
                        }
                    }
                }
            }
            1 -> {
                val fragment = owner as RegularVisitorDetailsFragment
                (value as List<com.lanravik.network.model.Unit>?).let {
                    with(fragment) {
                        adapter.submitList(it)
                        // notifyDataSetChanged makes every row rebind at once, on top of the diff
                        // that submitList runs.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            2 -> {
                val binding = owner as FragmentRegularVisitorEditBinding
                (value as RegularVisitorState).let {
                    with(binding) {
                        // Remote URLs load only when no local URI exists, so when both exist
                        // the local image is what each view ends up showing.
                        if (it.visitorImageLocal == null) it.visitorImage?.let { visitorImage -> loadImageUrl(ownerPhoto, visitorImage) }
                        if (it.aadhaarFrontLocal == null) it.aadhaarFront?.let { aadhaarFront -> loadImageUrl(photoView, aadhaarFront) }
                        if (it.aadhaarBackLocal == null) it.aadhaarBack?.let { aadhaarBack -> loadImageUrl(thumbnailView, aadhaarBack) }

                        //Add support for local uri images too.
                        it.visitorImageLocal?.let { visitorImage -> ownerPhoto.setImageURI(visitorImage.toUri()) }
                        // Each local URI string is converted with toUri and set directly on its
                        // view; a null local value leaves the view as the remote load set it.
                        it.aadhaarFrontLocal?.let { aadhaarFront -> photoView.setImageURI(aadhaarFront.toUri()) }
                        it.aadhaarBackLocal?.let { aadhaarBack -> thumbnailView.setImageURI(aadhaarBack.toUri()) }

                    }
                }
            }
            else -> {
                // Any caseIndex other than 0, 1 or 2 lands here.
                val fragment = owner as VehicleEntryWithFlatSelection
                (value as EntryWithFlatSectionErrorState).let { state ->
                    with(fragment) {
                        // The noUnitSelected resource is shown as a short toast on every emission
                        // of the error state.
                        fragment.showFragmentToastResource(state.noUnitSelected, Toast.LENGTH_SHORT)
                    }
                }
            }
        }
    }
}
