package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Visitor detail layout holding eleven views and no bindable variables; every value is set by the
 * caller on these fields.
 */
public abstract class ItemVehicleVisitorHistoryBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView blockView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView badgeIcon;

    public ItemVehicleVisitorHistoryBinding(Object _bindingComponent, View _root,
        MaterialButton actionButton, ImageView photoView, ImageView iconView, TextView nameView,
        TextView phoneView, ImageView statusIcon, TextView blockView, TextView labelView,
        TextView valueView, TextView detailView, ImageView badgeIcon) {
        // Zero observable fields, so no view here updates from data changes on its own; a refresh
        // means writing the views again.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.photoView = photoView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.statusIcon = statusIcon;
        this.blockView = blockView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.badgeIcon = badgeIcon;
    }
}
