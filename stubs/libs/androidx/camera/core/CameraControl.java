// Stand-in for androidx.camera.core.CameraControl (CameraX, androidx.camera:camera-core; not served
// by the Maven registry here). app/ui/FragmentClickListener switches the torch of the camera that
// CustomCameraFragment bound.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    /** Turns the torch on or off; the future completes when the camera has done so. */
    ListenableFuture<Void> enableTorch(boolean torch);
}
