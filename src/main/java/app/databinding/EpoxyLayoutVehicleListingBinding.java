/*
 * Declares three text views and a bindable VehicleListItem, parkingEntry, for a subclass to bind
 * into a vehicle listing item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.sentinel.ui.fragment.VehicleListItem;

public abstract class EpoxyLayoutVehicleListingBinding extends ViewDataBinding
{

    public EpoxyLayoutVehicleListingBinding(Object obj, View view, TextView statusText, TextView detailText, TextView numberText)
    {
        // Zero is the local field count, so nothing observable is tracked.
        super(obj, view, 0);
        this.statusText = statusText;
        this.detailText = detailText;
        this.numberText = numberText;
    }

    @NonNull
    public final TextView detailText;
    @Bindable
    public VehicleListItem parkingEntry;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView statusText;
}
