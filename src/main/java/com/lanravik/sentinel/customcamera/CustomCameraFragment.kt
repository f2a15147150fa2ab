/*
 * Shows a camera screen that binds a CameraX ImageCapture use case for the back camera to this
 * fragment's lifecycle. onBindingCreated picks the output folder, creates the executor, then
 * starts the camera at once or asks for camera permission. The permission result either starts the
 * camera or shows a toast and leaves the screen. Capture state is kept in public and internal
 * fields that other classes can read.
 */
package com.lanravik.sentinel.customcamera

import android.Manifest
import android.content.pm.PackageManager
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.MultiClickListener
import com.lanravik.sentinel.ui.fragment.BaseFragment
import com.lanravik.sentinel.util.showFragmentToast
import app.databinding.ImageToggleBinding
import app.ui.FragmentClickListener
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CustomCameraFragment : BaseFragment() {

    var photoFile: File? = null
    /**
     * Stays null until the camera provider listener in startCamera has run.
     */
    var imageCapture: ImageCapture? = null
    /**
     * Assigned in onBindingCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var outputDirectory: File
    /**
     * Created in onBindingCreated and shut down in onDestroy, so it must be assigned before
     * onDestroy runs.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Taken from the camera returned by bindToLifecycle; null until binding completes.
     */
    internal var cameraControl: CameraControl? = null

    private val navArgs by navArgs<CustomCameraFragmentArgs>()

    internal var torchEnabled = false

    override val layoutId: Int
        get() = R.layout.fragment_custom_camera

    override var fragmentVisibility: Int = 8

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 10 matches the request code passed at the requestPermissions call in onBindingCreated.
        // Access is checked again with hasPermissions instead of reading grantResults.
        if (requestCode == 10) {
            if (hasPermissions())
                startCamera()
            else {
                showFragmentToast(
                    message = "Permission not granted by the user!"
                )
                findNavController().popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideToolbar()
    }

    override fun onBindingCreated(binding: ViewDataBinding) {
        (binding as ImageToggleBinding).run {

            // Uses an app_name folder under the first external media directory and creates it if
            // needed. It falls back to the app's internal filesDir when there is no activity or
            // media directory, or when the folder still does not exist after mkdirs.
            outputDirectory = activity?.externalMediaDirs?.let {
                it.firstOrNull()?.let { downloadDir ->
                    File(downloadDir, resources.getString(R.string.app_name)).apply {
                        mkdirs()
                    }
                }
            }?.let {
                if (it.exists())
                    it
                else
                    requireActivity().filesDir
            } ?: requireActivity().filesDir

            cameraExecutor = Executors.newSingleThreadExecutor()

            // When access is already granted, the camera starts at once and no permission dialog
            // is shown.
            if (hasPermissions()) {
                startCamera()
            } else {
                requestPermissions(REQUIRED_PERMISSIONS, 10)
            }

            icon.setOnClickListener(
                FragmentClickListener(0, this, this@CustomCameraFragment)
            )

            btnPhotoCapture.setOnClickListener(
                MultiClickListener(this@CustomCameraFragment, 1)
            )

        }
    }

    /**
     * Returns false as soon as any required permission is missing, and also when the fragment has
     * no context.
     */
    private fun hasPermissions(): Boolean {
        for (permission in REQUIRED_PERMISSIONS) {
            context?.let { context ->
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false
            } ?: return false
        }
        return true
    }

    /**
     * Does nothing while the fragment is detached. The listener runs on the main executor once the
     * provider future completes.
     */
    private fun startCamera() {
        context?.let {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(it)
            cameraProviderFuture?.addListener(
                {
                    // Binds the capture use case once the camera provider is ready
                    val cameraProvider = cameraProviderFuture.get()
                    val capture = ImageCapture.Builder().build()
                    imageCapture = capture
                    // Clears any use cases bound earlier so that the new ImageCapture replaces
                    // them instead of being added beside them.
                    cameraProvider.unbindAll()
                    cameraControl = cameraProvider.bindToLifecycle(
                        this,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        capture
                    ).cameraControl
                },
                ContextCompat.getMainExecutor(requireContext())
            )
        }
    }

    companion object {
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
