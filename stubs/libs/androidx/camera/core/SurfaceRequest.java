// Stand-in for androidx.camera.core.SurfaceRequest (CameraX, androidx.camera:camera-core; not served
// by the Maven registry here). The type a Preview.SurfaceProvider receives; the stand-in camera has
// no frames to show, so it never issues one.
package androidx.camera.core;

public final class SurfaceRequest {
    private SurfaceRequest() {
    }
}
