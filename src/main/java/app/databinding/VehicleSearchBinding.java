/*
 * Holds the views of a vehicle search form: plate, make, colour and type inputs with their layouts
 * and labels, a model input, and a constraint Group named filterGroup. It also holds a bindable
 * view model. Callers store the model through the abstract setViewModel and read it back through
 * getViewModel, which only returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanravik.sentinel.viewmodel.ResidentVehicleSearchViewModel;

public abstract class VehicleSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout plateLayout;

    @NonNull
    public final TextInputLayout makeLayout;

    @NonNull
    public final AutoCompleteTextView makeInput;

    @NonNull
    public final AutoCompleteTextView modelInput;

    @NonNull
    public final AutoCompleteTextView colorInput;

    @NonNull
    public final AutoCompleteTextView typeInput;

    @NonNull
    public final TextInputEditText plateInput;

    @NonNull
    public final Group filterGroup;

    @NonNull
    public final TextInputLayout colorLayout;

    @NonNull
    public final TextInputLayout typeLayout;

    @NonNull
    public final TextView plateLabel;

    @NonNull
    public final TextView makeLabel;

    @NonNull
    public final TextView colorLabel;

    @NonNull
    public final TextView typeLabel;

    /**
     * Starts null, so getViewModel returns null until a model has been stored.
     */
    @Bindable
    public ResidentVehicleSearchViewModel mViewModel;

    public VehicleSearchBinding(Object _bindingComponent, View _root,
        TextInputLayout plateLayout, TextInputLayout makeLayout, AutoCompleteTextView makeInput,
        AutoCompleteTextView modelInput, AutoCompleteTextView colorInput,
        AutoCompleteTextView typeInput, TextInputEditText plateInput, Group filterGroup,
        TextInputLayout colorLayout, TextInputLayout typeLayout, TextView plateLabel,
        TextView makeLabel, TextView colorLabel, TextView typeLabel) {
        // Two observable local fields are reserved for the concrete binding, so change callbacks
        // for up to two observed values can reach it.
        super(_bindingComponent, _root, 2);
        this.plateLayout = plateLayout;
        this.makeLayout = makeLayout;
        this.makeInput = makeInput;
        this.modelInput = modelInput;
        this.colorInput = colorInput;
        this.typeInput = typeInput;
        this.plateInput = plateInput;
        this.filterGroup = filterGroup;
        this.colorLayout = colorLayout;
        this.typeLayout = typeLayout;
        this.plateLabel = plateLabel;
        this.makeLabel = makeLabel;
        this.colorLabel = colorLabel;
        this.typeLabel = typeLabel;
    }

    /**
     * Accepts null, as the annotation allows; the body lives in the concrete subclass.
     */
    public abstract void setViewModel(@Nullable ResidentVehicleSearchViewModel viewModel);

    @Nullable
    public ResidentVehicleSearchViewModel getViewModel() {
        // No copy or lookup: returns whatever the field holds at call time.
        return mViewModel;
    }
}
