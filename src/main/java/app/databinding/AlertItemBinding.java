/*
 * Holds the views of an alert list item and four bindable values: title, subtitle, the alert
 * record and a click listener. The concrete binding writes these values into the views. The view
 * references are final and set once at construction. The bindable values are plain public fields.
 * Assigning them directly sets no dirty bit, unlike setVariable in the concrete class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanravik.sentinel.db.model.AlertsEntity;

public abstract class AlertItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView blockView;

    @Bindable
    public String title;

    @Bindable
    public AlertsEntity alert;

    @Bindable
    public View.OnClickListener clickListener;

    @Bindable
    public String subtitle;

    public AlertItemBinding(Object _bindingComponent, View _root,
        MaterialButton actionButton, TextView nameView, TextView phoneView, ImageView statusIcon,
        TextView subtitleView, TextView titleView, TextView blockView) {
        // Zero observable local fields means no field-change listeners are registered for this
        // layout, so updates arrive only through setVariable.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.statusIcon = statusIcon;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.blockView = blockView;
    }
}
