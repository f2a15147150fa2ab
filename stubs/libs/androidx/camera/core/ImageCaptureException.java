// Stand-in for androidx.camera.core.ImageCaptureException (CameraX, androidx.camera:camera-core; not
// served by the Maven registry here). ImageCapture.takePicture hands it to
// OnImageSavedCallback.onError (app/ui/PhotoCaptureCallback) when no picture can be saved.
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    /** One of ImageCapture's ERROR_ constants. */
    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
