/*
 * Routes clicks for three screens by kind. Kind 0 starts login through the login view model. Kind
 * 1 opens the QR scanner for a patrol route unless the route has no checkpoints or all of them are
 * scanned. Other kinds store a search text and open the camera. fragment is cast to the concrete
 * type for each kind, so a mismatched pair throws ClassCastException.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showToast
import com.lanravik.sentinel.R

class LoginClickListener(
    val fragment: BaseFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val initialIndex = LoginFragment.DEFAULT_INDEX
                (fragment as LoginFragment).viewModel.onClickLogin()
            }

            1 -> {
                val fragment = fragment as PatrolRouteFragment
                val initialIndex = PatrolRouteFragment.INITIAL_INDEX
                // A selectedIndex of -1 counts as a route without checkpoints and stops here with
                // a toast.
                if (fragment.viewModel.selectedIndex == -1) {
                    fragment.context.showToast("No checkpoints assigned to this route")
                } else {
                    val details = fragment.viewModel.details.value
                    // The route counts as fully scanned when the result count equals
                    // selectedIndex, for example 5 results with selectedIndex 5. If
                    // details or results is null, the check is false and navigation goes ahead.
                    val allScanned =
                        details?.results?.size == fragment.viewModel.selectedIndex
                    if (allScanned) {
                        fragment.context.showToast("All the checkpoints of this route is scanned")
                    } else {
                        fragment.safeNavigate(ActionOnlyNavDirections(R.id.toCustomQrFragment))
                    }
                }
            }

            else -> {
                (fragment as RegularVisitorEditFragment).run {
                    val requestCode = RegularVisitorEditFragment.REQUEST_CODE
                    // searchText is written to the view model before the camera opens; it is view
                    // model state, not a navigation argument.
                    viewModel.searchText = "AADHAAR_FRONT"
                    safeNavigate(ActionOnlyNavDirections(R.id.toCustomCameraFragment))
                }
            }
        }
    }
}
