// Stand-in for androidx.camera.core.Camera (CameraX, androidx.camera:camera-core; not served by the
// Maven registry here). ProcessCameraProvider.bindToLifecycle returns one; CustomCameraFragment
// keeps its CameraControl to switch the torch.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
