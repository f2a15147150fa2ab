/*
 * Abstract holder for one camera PreviewView from an inflated layout; the constructor passes the
 * root to ViewDataBinding with zero observed fields and keeps the preview final.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class CameraPreviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.camera.view.PreviewView preview;

    public CameraPreviewBinding(Object _bindingComponent, View _root
        , androidx.camera.view.PreviewView preview
    ) {
        super(_bindingComponent, _root, 0);
        this.preview = preview;
    }
}
