// Stand-in for androidx.camera.core.ImageAnalysis (CameraX, androidx.camera:camera-core; not served
// by the Maven registry here). CustomQrFragment binds one with util/BarcodeImageAnalyzer as its
// analyzer. A camera is a device: there is no sensor here, so frames come from code through
// deliverFrame (a stand-in entry point). With STRATEGY_KEEP_ONLY_LATEST, a frame that arrives while
// the analyzer still holds one waits, replacing any older waiting frame, until that one is closed.
package androidx.camera.core;

import android.media.Image;
import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {

    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private Executor executor;
    private Analyzer analyzer;
    /** The frame the analyzer holds, or null. */
    private ImageProxy inFlight;
    /** The newest frame waiting for the analyzer, or null. */
    private ImageProxy waiting;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (this) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    /**
     * Stand-in entry point: hands one camera frame to the analyzer on its executor. Returns false,
     * closing the frame, when this use case is not bound to a camera or has no analyzer.
     */
    public boolean deliverFrame(ImageProxy frame) {
        ImageProxy dropped = null;
        synchronized (this) {
            if (getCamera() == null || analyzer == null) {
                dropped = frame;
            } else if (inFlight != null) {
                dropped = waiting;
                waiting = frame;
            } else {
                startAnalysis(frame);
            }
        }
        if (dropped != null) {
            dropped.close();
        }
        return dropped != frame;
    }

    /** Caller holds the lock. */
    private void startAnalysis(ImageProxy frame) {
        final TrackedFrame tracked = new TrackedFrame(frame);
        inFlight = tracked;
        final Analyzer target = analyzer;
        executor.execute(() -> target.analyze(tracked));
    }

    private void onFrameClosed(ImageProxy frame) {
        synchronized (this) {
            if (inFlight != frame) {
                return;
            }
            inFlight = null;
            if (waiting != null && getCamera() != null && analyzer != null) {
                ImageProxy next = waiting;
                waiting = null;
                startAnalysis(next);
            }
        }
    }

    @Override
    void onUnbind() {
        ImageProxy dropped;
        synchronized (this) {
            dropped = waiting;
            waiting = null;
        }
        if (dropped != null) {
            dropped.close();
        }
    }

    /** The frame as the analyzer sees it: closing it lets the next frame through. */
    private final class TrackedFrame implements ImageProxy {
        private final ImageProxy frame;
        private boolean closed;

        TrackedFrame(ImageProxy frame) {
            this.frame = frame;
        }

        @Override
        public Image getImage() {
            return frame.getImage();
        }

        @Override
        public ImageInfo getImageInfo() {
            return frame.getImageInfo();
        }

        @Override
        public void close() {
            synchronized (this) {
                if (closed) {
                    return;
                }
                closed = true;
            }
            frame.close();
            onFrameClosed(this);
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder() {
        }

        /** The frame size asked of the camera; frames fed by code keep their own size. */
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        /** Only STRATEGY_KEEP_ONLY_LATEST is offered. */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
