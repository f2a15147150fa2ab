// Stand-in for androidx.camera.core.ImageInfo (CameraX, androidx.camera:camera-core; not served by
// the Maven registry here). util/BarcodeImageAnalyzer reads a frame's rotation from it.
package androidx.camera.core;

public interface ImageInfo {
    /** Degrees (0, 90, 180, 270) the frame must be turned clockwise to be upright. */
    int getRotationDegrees();
}
