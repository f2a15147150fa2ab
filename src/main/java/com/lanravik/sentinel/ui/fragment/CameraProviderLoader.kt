/*
 * Stores the result of the fragment's camera provider future on the fragment, then binds the
 * camera with that stored provider.
 */
package com.lanravik.sentinel.ui.fragment

class CameraProviderLoader(
    private val fragment: CustomQrFragment
) : Runnable {

    override fun run() {
        fragment.cameraProvider =
            fragment.cameraProviderFuture?.get()

        fragment.bindCamera(fragment.cameraProvider)
    }
}
