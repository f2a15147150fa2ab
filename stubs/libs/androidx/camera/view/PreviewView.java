// Stand-in for androidx.camera.view.PreviewView (CameraX, androidx.camera:camera-view; not served by
// the Maven registry here). The camera-preview layout (CameraPreviewBinding) holds one and
// CustomQrFragment hands its surface provider to a Preview. A camera is a device: the stand-in
// camera has no frames, so the view shows a plain dark area and accepts surface requests without
// drawing anything.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {

    private final Preview.SurfaceProvider surfaceProvider = request -> {
        // No frames to show.
    };

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
