/*
 * Runs each camera analysis frame through an ML Kit barcode scanner and reports the barcodes found
 * to the listener passed in. The frame is closed only after the asynchronous scan completes.
 */
package com.lanravik.sentinel.util

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeImageAnalyzer(private val resultCaughtInterface: BarcodeResultListener) :
    ImageAnalysis.Analyzer {

    private val scanner by lazy { BarcodeScanning.getClient() }

    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let {
            scanner
                // This example only supports android.graphics.ImageFormat.JPEG or android.graphics.ImageFormat.YUV_420_888 images.
                .process(InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees))
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        resultCaughtInterface.onBarcodesDetected(task.result)
                    }
                    // The proxy is closed on success and failure alike, since the image must stay
                    // open until the scan has read it.
                    imageProxy.close()
                }
        }
    }

    interface BarcodeResultListener {
        fun onBarcodesDetected(barcodes: List<Barcode>)
    }
}
