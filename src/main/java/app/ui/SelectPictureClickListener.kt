/*
 * Handles two clicks: type 0 discards a captured photo on the select picture screen, and any other
 * type ends the current call in CallActivity.
 */
package app.ui

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lanravik.sentinel.customcamera.SelectPictureFragment
import com.lanravik.sentinel.ui.activity.CallActivity
import com.lanravik.sentinel.util.deleteFileFromUri

class SelectPictureClickListener(private val target: Any, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as SelectPictureFragment
                SelectPictureFragment.apply {
                    // The photo path from the nav arguments is parsed as a URI and its file
                    // deleted before the screen is popped.
                    Uri.parse(fragment.navArgs.photoFile)
                        .also { deleteFileFromUri(it) }
                        .also { fragment.findNavController().popBackStack() }
                }
            }
            else -> {
                val activity = target as CallActivity
                CallActivity.apply {
                    activity.viewModel.endCall()
                }
            }
        }
    }
}
