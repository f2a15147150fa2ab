/*
 * Abstract binding for a toggle layout with a capture view and an icon, holding a nullable
 * bindable checked flag that a subclass uses to pick the icon image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageToggleBinding extends ViewDataBinding {
    @NonNull
    public final View btnPhotoCapture;
    @NonNull
    public final ImageView icon;
    @Bindable
    public Boolean mChecked;

    public ImageToggleBinding(Object _bindingComponent, View _root, View btnPhotoCapture, ImageView icon) {
        super(_bindingComponent, _root, 0);
        this.btnPhotoCapture = btnPhotoCapture;
        this.icon = icon;
    }

    /**
     * Accepts null; the implementation treats a null flag as false.
     */
    public abstract void setChecked(@Nullable Boolean checked);
    
}
