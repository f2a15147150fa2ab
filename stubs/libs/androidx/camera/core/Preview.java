// Stand-in for androidx.camera.core.Preview (CameraX, androidx.camera:camera-core; not served by the
// Maven registry here). CustomQrFragment binds one and points it at its PreviewView's surface
// provider. A camera is a device: the stand-in camera has no frames, so the preview stays blank.
package androidx.camera.core;

public final class Preview extends UseCase {

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        synchronized (this) {
            this.surfaceProvider = surfaceProvider;
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Builder() {
        }

        public Preview build() {
            return new Preview();
        }
    }
}
