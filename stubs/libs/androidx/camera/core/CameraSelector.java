// Stand-in for androidx.camera.core.CameraSelector (CameraX, androidx.camera:camera-core; not served
// by the Maven registry here). CustomCameraFragment and CustomQrFragment choose the back camera
// with it when they bind their use cases.
package androidx.camera.core;

public final class CameraSelector {

    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_BACK_CAMERA = new Builder().requireLensFacing(LENS_FACING_BACK).build();

    private final Integer lensFacing;

    private CameraSelector(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** The lens this selector requires, or null when any lens will do. */
    public Integer getLensFacing() {
        return lensFacing;
    }

    public static final class Builder {
        private Integer lensFacing;

        public Builder() {
        }

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
