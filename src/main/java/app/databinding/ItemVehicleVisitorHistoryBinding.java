/*
 * Exposes the eleven views of one vehicle-visitor history row as final fields: a details button,
 * four images and six text views. It holds no bind logic; the constructor stores each view and
 * tells ViewDataBinding that no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemVehicleVisitorHistoryBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnViewDetails;

    @NonNull
    public final ImageView carIcon;

    @NonNull
    public final ImageView guestType;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final ImageView roundedUserIcon;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView unit;

    @NonNull
    public final TextView vehicleNumber;

    @NonNull
    public final TextView visitor;

    @NonNull
    public final ImageView visitorIcon;

    /**
     * The four ImageViews and six TextViews share types, so a misordered argument still compiles;
     * callers must pass views exactly in this signature's order.
     */
    public ItemVehicleVisitorHistoryBinding(Object _bindingComponent, View _root,
        MaterialButton btnViewDetails, ImageView carIcon, ImageView guestType, TextView name,
        TextView phoneNumber, ImageView roundedUserIcon, TextView time, TextView unit,
        TextView vehicleNumber, TextView visitor, ImageView visitorIcon) {
        super(_bindingComponent, _root, 0);
        this.btnViewDetails = btnViewDetails;
        this.carIcon = carIcon;
        this.guestType = guestType;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.roundedUserIcon = roundedUserIcon;
        this.time = time;
        this.unit = unit;
        this.vehicleNumber = vehicleNumber;
        this.visitor = visitor;
        this.visitorIcon = visitorIcon;
    }
}
