/*
 * Holds the icon and label views of a passcode dialog layout for a concrete subclass. It passes
 * zero to the parent because it tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentPasscodeDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;

    public FragmentPasscodeDialogBinding(Object _bindingComponent, View _root
        , android.widget.ImageView icon
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.label = label;
    }
}
