/*
 * Abstract base that holds the five header views as public final references, so callers reach them
 * without view lookups. It binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView status;
    @NonNull
    public final View circleBackground;
    @NonNull
    public final ImageView callIcon;
    @NonNull
    public final TextView blockName;

    public HeaderBindingBase(Object _bindingComponent, View _root, TextView blockName, ImageView callIcon, View circleBackground, ImageView status, ImageView arrow) {
        // Zero local field ids, because nothing in this layout is observed.
        super(_bindingComponent, _root, 0);
        this.blockName = blockName;
        this.callIcon = callIcon;
        this.circleBackground = circleBackground;
        this.status = status;
        this.arrow = arrow;
    }
}
