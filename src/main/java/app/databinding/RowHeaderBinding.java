/*
 * Exposes a header row's title text, icon image and divider as final view references, with no
 * bindable data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RowHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View divider;

    public RowHeaderBinding(Object _bindingComponent, View _root, TextView titleText, ImageView iconImage, View divider) {
        // Zero local field slots, so nothing here is observed.
        super( _bindingComponent, _root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.divider = divider;
    }
}
