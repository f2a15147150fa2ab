/*
 * Holds twenty-three final view references and one bindable VisitorViewModel for a form layout. A
 * concrete subclass finds the views, passes them to this constructor, and implements setViewModel
 * to store the model. The constructor first calls the superclass with one observable slot and then
 * copies each view into its matching field. getViewModel reads mViewModel back, so it sees only
 * what setViewModel or a direct assignment stored there.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.lanravik.sentinel.viewmodel.VisitorViewModel;

/**
 * Base binding for a visitor check-in form, with VisitorViewModel as its only variable.
 */
public abstract class FragmentRegularVisitorDetailsEditBinding extends ViewDataBinding
{

    /**
     * Parameter order differs from the field declaration order. Swapping two views of the same
     * type still compiles but assigns them to the wrong fields.
     */
    public FragmentRegularVisitorDetailsEditBinding(Object obj, View view, AutoCompleteTextView visitorDropdown, MaterialButton btnConfirm, MaterialCardView formCard, CheckBox agreeCheckBox, ImageView photoImage, 
            ImageView idImage, TextInputEditText nameInput, RadioButton typeRadioOne, ShapeableImageView avatarImage, ImageView scanImage, ImageButton btnClose, RadioButton typeRadioTwo, 
            RadioGroup optionsGroup, TextView label, ImageView iconOne, ImageView iconTwo, ImageView iconThree, TextView hintText, TextView titleText, TextView subtitleText, 
            TextView footerText, RadioButton radioOne, RadioButton radioTwo)
    {
        // Reserves one local observable field, so one observable reached through the view model
        // can be watched.
        super(obj, view, 1);
        // Each field is final, so this is the only place it can be set. The assignments follow the
        // parameter list, not the order in which the fields are declared.
        this.visitorDropdown = visitorDropdown;
        this.btnConfirm = btnConfirm;
        this.formCard = formCard;
        this.agreeCheckBox = agreeCheckBox;
        this.photoImage = photoImage;
        this.idImage = idImage;
        this.nameInput = nameInput;
        this.typeRadioOne = typeRadioOne;
        this.avatarImage = avatarImage;
        this.scanImage = scanImage;
        this.btnClose = btnClose;
        this.typeRadioTwo = typeRadioTwo;
        this.optionsGroup = optionsGroup;
        this.label = label;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.hintText = hintText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
    }

    /**
     * Null is accepted and clears the form's model.
     */
    public abstract void setViewModel(@Nullable VisitorViewModel viewModel);

    /**
     * This returns the field as it stands, so it is null until a model is stored and null again
     * after setViewModel is given null.
     */
    @Nullable
    public VisitorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public final MaterialButton btnConfirm;
    @NonNull
    public final AutoCompleteTextView visitorDropdown;
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextInputEditText nameInput;
    /**
     * The three icons share the ImageView type with photoImage, idImage and scanImage, so six
     * ImageView parameters can be swapped without a compile error.
     */
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView scanImage;
    /**
     * There are four RadioButton fields: radioOne, radioTwo, typeRadioOne and typeRadioTwo. Each
     * pair has its own place in the constructor and must not be mixed up.
     */
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final TextView label;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final RadioButton typeRadioOne;
    @NonNull
    public final RadioButton typeRadioTwo;
    @NonNull
    public final RadioGroup optionsGroup;
    @NonNull
    public final ImageView idImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    /**
     * formCard is the only MaterialCardView and btnConfirm is the only MaterialButton, so the
     * compiler catches a misplaced argument for either of them.
     */
    @NonNull
    public final MaterialCardView formCard;
    /**
     * Assigning this public field directly triggers no rebind; changes are meant to go through
     * setViewModel.
     */
    @Bindable
    public VisitorViewModel mViewModel;
}
