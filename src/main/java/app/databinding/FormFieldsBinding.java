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

/**
 * Views of the visitor entry form plus the bound view model. Subclasses implement setViewModel and
 * the binding passes.
 */
public abstract class FormFieldsBinding extends ViewDataBinding {

    @NonNull
    public final AutoCompleteTextView autoCompleteText;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final Group group;
    @NonNull
    public final ImageButton firstImageButton;
    @NonNull
    public final ImageButton secondImageButton;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final RadioGroup firstRadioGroup;
    @NonNull
    public final RadioGroup secondRadioGroup;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RadioButton firstRadioButton;
    @NonNull
    public final RadioButton secondRadioButton;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @Bindable
    public VisitorEntryViewModel viewModel;

    public FormFieldsBinding(Object _bindingComponent, View _root, AutoCompleteTextView autoCompleteText, MaterialButton button, TextInputEditText editText, Group group, ImageButton firstImageButton, ImageButton secondImageButton, ShapeableImageView image, ConstraintLayout layout, RadioGroup firstRadioGroup, RadioGroup secondRadioGroup, CheckBox checkBox, RadioButton firstRadioButton, RadioButton secondRadioButton, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        // Registers one local observable field, unlike the other bases here, which pass zero.
        super(_bindingComponent, _root, 1);
        this.autoCompleteText = autoCompleteText;
        this.button = button;
        this.editText = editText;
        this.group = group;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.image = image;
        this.layout = layout;
        this.firstRadioGroup = firstRadioGroup;
        this.secondRadioGroup = secondRadioGroup;
        this.checkBox = checkBox;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    /**
     * Accepts null, as the annotation states.
     */
    public abstract void setViewModel(@Nullable VisitorEntryViewModel viewModel);
}
