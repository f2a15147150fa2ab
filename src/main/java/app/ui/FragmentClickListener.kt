/*
 * Dispatches clicks for the camera torch toggle, a kiosk dialog and regular visitor rows by the
 * integer type, casting target and extra to the pair each branch needs.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.sentinel.customcamera.CustomCameraFragment
import com.lanravik.sentinel.ui.activity.KioskActivity
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import app.databinding.ImageToggleBinding

class FragmentClickListener(val type: Int, val target: Any?, val extra: Any?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val binding = target as ImageToggleBinding
                val fragment = extra as CustomCameraFragment
                CustomCameraFragment.apply {
                    // The flag flips first and then drives both the torch and the toggle's checked
                    // state, so the two stay in step. With no cameraControl, the flag and toggle
                    // still change but the torch does not.
                    fragment.torchEnabled = !fragment.torchEnabled
                    if (fragment.torchEnabled) {
                        fragment.cameraControl?.enableTorch(true)
                    } else {
                        fragment.cameraControl?.enableTorch(false)
                    }
                    binding.setChecked(fragment.torchEnabled)
                }
            }
            1 -> {
                val activity = target as KioskActivity
                val dialog = extra as AlertDialog
                KioskActivity.apply {
                    // The keyboard is hidden before the dialog is dismissed.
                    activity.hideKeyboardFromFocus()
                    dialog.dismiss()
                }
            }
            else -> {
                // For any type other than 0 or 1, target is a function taking the row and extra is
                // the row it receives.
                val item = target as ((RegularVisitorRow) -> Unit)
                val row = extra as RegularVisitorRow
                item.invoke(row)
            }
        }
    }
}
