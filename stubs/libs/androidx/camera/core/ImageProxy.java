// Stand-in for androidx.camera.core.ImageProxy (CameraX, androidx.camera:camera-core; not served by
// the Maven registry here). One camera frame handed to an ImageAnalysis.Analyzer
// (util/BarcodeImageAnalyzer), which reads the image and its rotation and closes the frame when
// done. A camera is a device: code (a test, the start command) implements this interface and feeds
// frames through ImageAnalysis.deliverFrame.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {

    /** The frame's pixels, or null. */
    Image getImage();

    ImageInfo getImageInfo();

    /** Releases the frame; the analyzer receives no further frame until it does. */
    @Override
    void close();
}
