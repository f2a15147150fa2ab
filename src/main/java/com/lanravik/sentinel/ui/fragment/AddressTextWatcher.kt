/*
 * Forwards each edit of an address field to the fragment's view model as trimmed text after the
 * change is applied. The other two callbacks do nothing.
 */
package com.lanravik.sentinel.ui.fragment

import android.text.Editable
import android.text.TextWatcher

class AddressTextWatcher(
  private val fragment: AddRegularVisitorFragment
) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
    fragment.viewModel.onAddressChanged(s.toString().trim())
  }

  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) {
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
  }
}
