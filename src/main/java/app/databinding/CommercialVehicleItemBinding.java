/*
 * Abstract binding for one vehicle list row, exposing an icon, a photo and six text views, and
 * holding a bindable vehicle and click listener. It declares no setters for those fields and no
 * observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.network.model.CommercialVehicle;

public abstract class CommercialVehicleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView plateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ShapeableImageView photo;
    @Bindable
    public CommercialVehicle commercialVehicle;
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Views are assigned in parameter order, so a subclass must pass them exactly as listed.
     * Several parameters share the TextView type, so a swap would still compile but wire the wrong
     * view.
     */
    public CommercialVehicleItemBinding(Object _bindingComponent, View _root, ImageView icon, TextView titleText, TextView subtitleText, TextView plateText, TextView statusText, TextView detailText,
            TextView priceText, ShapeableImageView photo) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.plateText = plateText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.priceText = priceText;
        this.photo = photo;
    }

}
