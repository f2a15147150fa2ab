package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.NewVisitorEntryState
import com.lanravik.sentinel.util.BindingAdapters
import app.databinding.DeliveryEntryForNewBinding

/**
 * One observer class for several screens; index picks the branch, and binding and owner are cast
 * to what that branch expects.
 */
class IndexedViewObserver(private val index: Int, private val binding: Any, private val owner: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            2 -> {
                val binding = binding as DeliveryEntryForNewBinding
                (value as NewVisitorEntryState?)?.let { state ->
                    // A locally taken photo wins; the server image shows only while there is none.
                    if (state.imageUriLocal == null) {
                        BindingAdapters.loadImageUrl(binding.ivCapturePhoto, state.imageUrlFromServer)
                    } else {
                        BindingAdapters.loadImageUri(binding.ivCapturePhoto, state.imageUriLocal)
                    }
                }
            }
        }
    }
}
