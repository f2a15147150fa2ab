package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the header layout. The subclass takes them from its mapped bindings array and hands
 * them over, so they never change after construction.
 */
public abstract class HeaderBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    public HeaderBindingBase(Object _bindingComponent, View _root, TextView label, ImageView icon, View divider, ImageView badge, ImageView arrow) {
        // Zero local observable fields: nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.label = label;
        this.icon = icon;
        this.divider = divider;
        this.badge = badge;
        this.arrow = arrow;
    }
}
