// Stand-in for androidx.camera.core.UseCase (CameraX, androidx.camera:camera-core; not served by the
// Maven registry here). Base of ImageCapture, ImageAnalysis and Preview; ProcessCameraProvider
// binds each to a camera and unbinds it again.
package androidx.camera.core;

public abstract class UseCase {

    private Camera camera;

    UseCase() {
    }

    /** The camera this use case is bound to, or null. */
    public synchronized Camera getCamera() {
        return camera;
    }

    /** Called by the camera provider when it binds this use case. */
    public synchronized void bindToCamera(Camera camera) {
        this.camera = camera;
    }

    /** Called by the camera provider when it unbinds this use case. */
    public void unbindFromCamera() {
        synchronized (this) {
            camera = null;
        }
        onUnbind();
    }

    void onUnbind() {
    }
}
