/*
 * Receives the result of a CameraX image capture for the custom camera screen. On success it plays
 * the shutter sound, shows a toast and navigates to the select picture screen with the fragment's
 * photoFile as a file URI string. On failure it only logs the exception, so no navigation takes
 * place.
 */
package app.ui

import android.content.Context
import android.media.AudioManager
import android.media.MediaActionSound
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.lanravik.sentinel.customcamera.CustomCameraFragment
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showFragmentToast
import logging.AppLogger

class PhotoCaptureCallback(private val fragment: CustomCameraFragment) :
    ImageCapture.OnImageSavedCallback {
    /**
     * Plays the shutter click in normal, silent and vibrate ringer modes; any other ringerMode
     * value plays nothing.
     */
    private fun CustomCameraFragment.playClickSound() {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> {
                mediaActionSound.play(MediaActionSound.SHUTTER_CLICK)
            }

            AudioManager.RINGER_MODE_SILENT -> {
                mediaActionSound.play(MediaActionSound.SHUTTER_CLICK)
            }

            AudioManager.RINGER_MODE_VIBRATE -> {
                mediaActionSound.play(MediaActionSound.SHUTTER_CLICK)

            }
        }
    }

    override fun onError(exc: ImageCaptureException) {
        AppLogger.logger.debug(exc, "Error$exc")
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        fragment.playClickSound()
        fragment.showFragmentToast("Photo Taken")
        val savedUri = Uri.fromFile(fragment.photoFile).toString()
        fragment.safeNavigate(SelectPictureDirections.navigateToSelectPictureScreen(savedUri))
    }

    companion object {
        // One player for every capture: a new callback is made for each capture.
        private val mediaActionSound by lazy { MediaActionSound() }
    }
}
