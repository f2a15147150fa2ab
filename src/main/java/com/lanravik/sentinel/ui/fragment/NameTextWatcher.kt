/*
 * Copies each edit of the name field, trimmed, into the view model's visitorData as firstName,
 * then revalidates the details.
 */
package com.lanravik.sentinel.ui.fragment

import android.text.Editable
import android.text.TextWatcher

class NameTextWatcher(
    private val fragment: AddRegularVisitorFragment
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // If visitorData holds null, copy is skipped and null is stored again, but validateDetails
        // still runs.
        fragment.viewModel.visitorData.value = fragment.viewModel.visitorData.value?.copy(
            firstName = editable.toString().trim()
        )
        fragment.viewModel.validateDetails()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
}
