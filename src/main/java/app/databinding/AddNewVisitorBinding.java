/*
 * Declares the data-binding contract for the add-visitor form. It holds one final reference per
 * view, supplied once through the constructor, plus a bindable view model slot. Input fields,
 * radio groups, a check box and a submit button make up the form, and constraint-layout groups let
 * whole sections be shown or hidden together. A concrete subclass supplies setViewModel and the
 * binding logic, while callers read views straight from the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.lanravik.sentinel.viewmodel.AddNewVisitorViewModel;

public abstract class AddNewVisitorBinding extends ViewDataBinding {

    /**
     * Each view field is final and marked non-null, so it is fixed at construction and callers may
     * use it without null checks.
     */
    @NonNull
    public final AutoCompleteTextView typeDropdown;

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextInputEditText addressInput;

    /**
     * A constraint-layout Group shows or hides all the views it references at once, so toggling
     * one of these switches a whole section of the form.
     */
    @NonNull
    public final Group photoGroup;
    @NonNull
    public final Group vehicleGroup;
    @NonNull
    public final Group groupVehicleDetails;
    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final ImageButton ibPlus;


    @NonNull
    public final ImageView imgCamera;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioGroup radioGroupVehicleType;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final RadioButton maleButton;
    @NonNull
    public final RadioButton driver;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView txvTakeAPicture;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerSide;

    @Bindable
    public AddNewVisitorViewModel mViewModel;

    /**
     * Arguments are stored in the same order they are declared, so a caller must pass each view in
     * exactly this position; swapping two views of the same type still compiles but binds the
     * wrong widget.
     */
    public AddNewVisitorBinding(Object _bindingComponent, View _root, AutoCompleteTextView typeDropdown, MaterialButton submitButton, EditText nameInput, EditText phoneInput, EditText emailInput, TextInputEditText addressInput, Group photoGroup, Group vehicleGroup, Group groupVehicleDetails, Group detailsGroup, ImageButton clearButton, ImageButton ibPlus, ImageView imgCamera, ShapeableImageView avatarImage, ProgressBar progressBar, RadioGroup radioGroup, RadioGroup radioGroupVehicleType, CheckBox agreeCheckBox, RadioButton maleButton, RadioButton driver, TextView titleText, TextView subtitleText, TextView txvTakeAPicture, View dividerTop, View dividerBottom, View dividerSide) {
        // The final argument tells ViewDataBinding to reserve one local field slot for observing
        // an observable value.
        super( _bindingComponent, _root, 1);
        this.typeDropdown = typeDropdown;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.photoGroup = photoGroup;
        this.vehicleGroup = vehicleGroup;
        this.groupVehicleDetails = groupVehicleDetails;
        this.detailsGroup = detailsGroup;
        this.clearButton = clearButton;
        this.ibPlus = ibPlus;
        this.imgCamera = imgCamera;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.radioGroupVehicleType = radioGroupVehicleType;
        this.agreeCheckBox = agreeCheckBox;
        this.maleButton = maleButton;
        this.driver = driver;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.txvTakeAPicture = txvTakeAPicture;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerSide = dividerSide;
    }

    /**
     * Left to the concrete subclass; getViewModel only reads mViewModel, so an implementation has
     * to store the model there for the getter to return it.
     */
    public abstract void setViewModel(@Nullable AddNewVisitorViewModel viewModel);

    @Nullable
    public AddNewVisitorViewModel getViewModel() {
        return mViewModel;
    }
}
