/*
 * Abstract holder for a visitor-entry form layout that keeps eighteen view references and the
 * VisitorEntryViewModel the layout binds to. A subclass fills the references through this
 * constructor and implements setViewModel. getViewModel only reads mViewModel, so a setViewModel
 * that does not store into that field leaves the getter returning null.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.lanravik.sentinel.viewmodel.VisitorEntryViewModel;

public abstract class FormFieldsBinding extends ViewDataBinding {

    @NonNull
    public final AutoCompleteTextView stateInfoField;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final TextInputEditText vehicleNumberField;
    /**
     * This is a ConstraintLayout Group, so changing its visibility applies to every view it
     * references at once.
     */
    @NonNull
    public final Group vehicleSection;
    @NonNull
    public final ImageButton firstImageButton;
    @NonNull
    public final ImageButton secondImageButton;
    @NonNull
    public final ShapeableImageView vehicleImage;
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * These are two separate radio groups. Checking a button in one does not clear the other,
     * because RadioGroup exclusivity only spans its own children.
     */
    @NonNull
    public final RadioGroup radioGroupVehicleType;
    @NonNull
    public final RadioGroup radioGroupVehicleTypeOther;
    @NonNull
    public final CheckBox lastFourDigitCheckBox;
    @NonNull
    public final RadioButton vehicleCheckedNoButton;
    @NonNull
    public final RadioButton vehicleCheckedYesButton;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView additionalVisitorField;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView timeText;
    @Bindable
    public VisitorEntryViewModel mViewModel;

    public FormFieldsBinding(Object _bindingComponent, View _root, AutoCompleteTextView stateInfoField, MaterialButton primaryButton, TextInputEditText vehicleNumberField, Group vehicleSection, ImageButton firstImageButton, ImageButton secondImageButton, ShapeableImageView vehicleImage, ConstraintLayout containerLayout, RadioGroup radioGroupVehicleType, RadioGroup radioGroupVehicleTypeOther, CheckBox lastFourDigitCheckBox, RadioButton vehicleCheckedNoButton, RadioButton vehicleCheckedYesButton, TextView addressText, TextView additionalVisitorField, TextView nameText, TextView phoneText, TextView timeText) {
        // The third argument is the number of local field ids a subclass may register for change
        // tracking; one is reserved here.
        super(_bindingComponent, _root, 1);
        this.stateInfoField = stateInfoField;
        this.primaryButton = primaryButton;
        this.vehicleNumberField = vehicleNumberField;
        this.vehicleSection = vehicleSection;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.vehicleImage = vehicleImage;
        this.containerLayout = containerLayout;
        this.radioGroupVehicleType = radioGroupVehicleType;
        this.radioGroupVehicleTypeOther = radioGroupVehicleTypeOther;
        this.lastFourDigitCheckBox = lastFourDigitCheckBox;
        this.vehicleCheckedNoButton = vehicleCheckedNoButton;
        this.vehicleCheckedYesButton = vehicleCheckedYesButton;
        this.addressText = addressText;
        this.additionalVisitorField = additionalVisitorField;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.timeText = timeText;
    }

    /**
     * Takes a nullable model, matching the nullable getter below.
     */
    public abstract void setViewModel(@Nullable VisitorEntryViewModel viewModel);

    @Nullable
    public VisitorEntryViewModel getViewModel() {
        // Returns the last stored model, or null when none has been set.
        return mViewModel;
    }
}
