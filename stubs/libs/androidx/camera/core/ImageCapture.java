// Stand-in for androidx.camera.core.ImageCapture (CameraX, androidx.camera:camera-core; not served
// by the Maven registry here). CustomCameraFragment binds one; adapter/MultiClickListener calls
// takePicture with the file to write and app/ui/PhotoCaptureCallback. A camera is a device: this
// stand-in's "photo" is a small real image (16x16 pixels, JPEG for a .jpg/.jpeg file, PNG
// otherwise) written to the requested file, after which the callback runs on the given executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    /** The file could not be written. */
    public static final int ERROR_FILE_IO = 1;
    /** The use case is not bound to a camera. */
    public static final int ERROR_INVALID_CAMERA = 4;

    private static final int FRAME_SIZE = 16;

    private ImageCapture() {
    }

    /** Takes a picture into the options' file, then tells callback on executor. */
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
            final OnImageSavedCallback callback) {
        if (getCamera() == null) {
            final ImageCaptureException error = new ImageCaptureException(ERROR_INVALID_CAMERA,
                    "Not bound to a valid Camera [" + this + "]", null);
            executor.execute(() -> callback.onError(error));
            return;
        }
        File file = outputFileOptions.file;
        try {
            writeFrame(file);
        } catch (IOException | RuntimeException e) {
            final ImageCaptureException error = new ImageCaptureException(ERROR_FILE_IO,
                    "Failed to write " + file, e);
            executor.execute(() -> callback.onError(error));
            return;
        }
        final OutputFileResults results = new OutputFileResults();
        executor.execute(() -> callback.onImageSaved(results));
    }

    /** The stand-in camera's frame: a small grey gradient, compressed into file. */
    private static void writeFrame(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(FRAME_SIZE, FRAME_SIZE, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < FRAME_SIZE; y++) {
            for (int x = 0; x < FRAME_SIZE; x++) {
                int level = 64 + 8 * (x + y) / 2;
                bitmap.setPixel(x, y, Color.rgb(level, level, level));
            }
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format = name.endsWith(".jpg") || name.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 90, out)) {
                throw new IOException("Cannot compress the frame");
            }
        } finally {
            bitmap.recycle();
        }
    }

    public static final class Builder {
        public Builder() {
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    /** Where takePicture writes the picture. */
    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** What onImageSaved receives once the picture is in the file. */
    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
