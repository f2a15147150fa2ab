/*
 * Abstract binding for a vehicle details screen. It holds a button, six text views and an image,
 * plus bindable vehicle and view model fields whose setters a subclass must implement. Unlike the
 * other bindings here, it declares one observable local field to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanravik.network.model.CommercialVehicle;
import com.lanravik.sentinel.viewmodel.CommercialVehicleDetailsViewModel;

public abstract class CommercialVehicleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView makeText;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView colorText;
    @NonNull
    public final TextView plateText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ShapeableImageView image;
    @Bindable
    public CommercialVehicle mVehicle;
    @Bindable
    public CommercialVehicleDetailsViewModel mViewModel;

    public CommercialVehicleDetailsBinding(Object _bindingComponent, View _root, MaterialButton actionButton2, TextView makeText2, TextView modelText2, TextView yearText2, TextView colorText2, TextView plateText2, TextView priceText2, ShapeableImageView image2) {
        // The third argument is the count of observable local fields, here 1, so the base class
        // reserves one slot it can watch for changes.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton2;
        this.makeText = makeText2;
        this.modelText = modelText2;
        this.yearText = yearText2;
        this.colorText = colorText2;
        this.plateText = plateText2;
        this.priceText = priceText2;
        this.image = image2;
    }

    public abstract void setVehicle(@Nullable CommercialVehicle vehicle);
    public abstract void setViewModel(@Nullable CommercialVehicleDetailsViewModel viewModel);

    /**
     * Returns the field directly without locking. It is null unless a view model has been
     * assigned.
     */
    @Nullable
    public CommercialVehicleDetailsViewModel getViewModel() {
        return mViewModel;
    }
    
}
