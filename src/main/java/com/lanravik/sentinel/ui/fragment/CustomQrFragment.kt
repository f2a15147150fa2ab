/*
 * Runs a back-camera preview with barcode analysis, sends back the value from a frame that holds
 * exactly one barcode, and leaves the screen. Binding creates a single-thread executor, the camera
 * provider future and the analyzer, which reports through onBarcodesDetected. If the camera
 * permission is held, onStart waits for the provider to be ready; otherwise it asks for the
 * permission. The permission answer either binds the camera itself or shows a denial dialog. The
 * camera is unbound in onStop, and the executor is shut down when the view is destroyed.
 */
package com.lanravik.sentinel.ui.fragment

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.util.Size
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.mlkit.vision.barcode.common.Barcode
import scan.BarcodeResult
import com.google.common.util.concurrent.ListenableFuture
import com.lanravik.sentinel.util.BarcodeImageAnalyzer
import com.lanravik.sentinel.util.showConfirmDialog
import app.databinding.CameraPreviewBinding
import logging.AppLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import com.lanravik.sentinel.R

class CustomQrFragment : BaseFragment(), BarcodeImageAnalyzer.BarcodeResultListener {

    override val layoutId: Int
        get() = R.layout.fragment_custom_qr

    lateinit var bindingVal: CameraPreviewBinding

    /**
     * This is null when the fragment had no context at binding time, and then no camera is ever
     * started.
     */
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

    /**
     * Frame analysis runs on this single thread, off the main thread, until onDestroyView shuts it
     * down.
     */
    lateinit var cameraExecutor: ExecutorService

    private lateinit var analyzer: BarcodeImageAnalyzer

    var cameraProvider: ProcessCameraProvider? = null


    override fun onBindingCreated(binding: ViewDataBinding) {
        bindingVal = binding as CameraPreviewBinding
        hideToolbar()
        fragmentVisibility = View.GONE
        cameraExecutor = Executors.newSingleThreadExecutor()
        cameraProviderFuture = context?.let { ProcessCameraProvider.getInstance(it) }
        analyzer = BarcodeImageAnalyzer(this)
    }

    override fun onStart() {
        super.onStart()
        if (context?.let { c ->
                ContextCompat.checkSelfPermission(c, android.Manifest.permission.CAMERA)
            } == PackageManager.PERMISSION_GRANTED) {
            cameraProviderFuture?.addListener(
                CameraProviderLoader(this),
                context?.let { ContextCompat.getMainExecutor(it) }
            )
        } else {
            // The request code 222 must match the check in onRequestPermissionsResult, or the
            // answer is ignored.
            activity?.let { a ->
                ActivityCompat.requestPermissions(
                    a,
                    arrayOf(android.Manifest.permission.CAMERA), 222
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Unbinding all use cases releases the camera while the fragment is stopped. The next
        // onStart runs the permission check and provider listener again.
        cameraProvider?.unbindAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    fun bindCamera(cameraProvider: ProcessCameraProvider?) {
        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        preview.setSurfaceProvider(bindingVal.preview.surfaceProvider)

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so detection
        // always works on the newest frame rather than a backlog.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(1280, 720))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .apply { setAnalyzer(cameraExecutor, analyzer) }

        // Binding to this fragment's lifecycle lets CameraX start and stop the camera along with
        // it. A null provider binds nothing.
        cameraProvider?.bindToLifecycle(
            this@CustomQrFragment,
            cameraSelector,
            imageAnalysis,
            preview
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 222) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once the future completes, the provider is read on the main executor, stored so
                // onStop can unbind it, and then bound.
                cameraProviderFuture?.addListener(
                    {
                        cameraProvider = cameraProviderFuture?.get()
                        bindCamera(cameraProvider)
                    },
                    context?.let { ContextCompat.getMainExecutor(it) }
                )
            } else {
                showConfirmDialog(
                    getString(R.string.permission_denied_message)
                )
            }
        }
    }

    override fun onBarcodesDetected(barcodes: List<Barcode>) {
        // Frames with zero barcodes or with several are ignored, so an ambiguous view never
        // produces a result.
        if (barcodes.size == 1) {
            try {
                AppLogger.log("CustomQrFragment ${barcodes[0].rawValue}")
                // The result goes to the listener on the barcodeData key, under the bundle key
                // barcode, before this screen is popped. An exception from either step is logged
                // rather than thrown.
                setFragmentResult(
                    "barcodeData",
                    bundleOf("barcode" to BarcodeData(BarcodeResult(barcodes[0].rawValue, barcodes[0].displayValue)))
                )
                findNavController().popBackStack()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log("Trying to read qr multiple times when the CustomQrFragment no longer exist")
            }

        }
    }
}
