package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanravik.sentinel.viewmodel.AddRegularVisitorViewModel;

/**
 * Base binding for the regular-visitor layout. It holds each view by id, while a subclass applies
 * the bound view model.
 */
public abstract class FragmentAddRegularVisitorBinding extends ViewDataBinding {

    /**
     * Every view field is final, assigned once in the constructor, and non-null because the layout
     * always contains it.
     */
    @NonNull
    public final EditText address;
    @NonNull
    public final AutoCompleteTextView typeDropdown;
    @NonNull
    public final View cameraView;
    @NonNull
    public final RoundedImageView capturedImage;
    @NonNull
    public final MaterialCardView carDetailsSection;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final ImageView frontImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextInputEditText plateInput;
    @NonNull
    public final RadioButton visitorRadio;
    @NonNull
    public final ImageView imgCamera;
    @NonNull
    public final MaterialCardView passCard;
    @NonNull
    public final ImageView scanImage;
    @NonNull
    public final ImageButton scanButton;
    @NonNull
    public final EditText name;
    @NonNull
    public final RadioButton hostRadio;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RadioGroup choiceGroup;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final MaterialCardView docCard;
    @NonNull
    public final TextView docText;
    @NonNull
    public final ImageView tick1;
    @NonNull
    public final ImageView tick2;
    @NonNull
    public final ImageView tick3;
    @NonNull
    public final ImageView tickImg;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final TextView txvTakeAPicture;
    @NonNull
    public final MaterialCardView visitorSection;
    @NonNull
    public final RadioButton fourthRadio;

    /**
     * Set it through setViewModel. Assigning the field directly requests no rebind.
     */
    @Bindable
    public AddRegularVisitorViewModel mViewModel;

    /**
     * Arguments are matched by position only. There are six ImageViews, four MaterialCardViews,
     * four RadioButtons, three EditTexts and two TextViews, so reordering same-typed arguments
     * compiles but binds the wrong views.
     */
    public FragmentAddRegularVisitorBinding(Object _bindingComponent, View _root, EditText address, AutoCompleteTextView typeDropdown, View cameraView, RoundedImageView capturedImage, MaterialCardView carDetailsSection, CheckBox agreeCheckBox, ImageView frontImage, ImageView backImage, TextInputEditText plateInput, RadioButton visitorRadio, ImageView imgCamera, MaterialCardView passCard, ImageView scanImage, ImageButton scanButton, EditText name, RadioButton hostRadio, EditText emailInput, TextView statusText, RadioGroup choiceGroup, Button submitButton, MaterialCardView docCard, TextView docText, ImageView tick1, ImageView tick2, ImageView tick3, ImageView tickImg, RadioButton thirdRadio, TextView txvTakeAPicture, MaterialCardView visitorSection, RadioButton fourthRadio) {
        // The 1 reserves one observable local field for the subclass to track. Layouts without a
        // variable pass 0.
        super( _bindingComponent, _root, 1);
        this.address = address;
        this.typeDropdown = typeDropdown;
        this.cameraView = cameraView;
        this.capturedImage = capturedImage;
        this.carDetailsSection = carDetailsSection;
        this.agreeCheckBox = agreeCheckBox;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.plateInput = plateInput;
        this.visitorRadio = visitorRadio;
        this.imgCamera = imgCamera;
        this.passCard = passCard;
        this.scanImage = scanImage;
        this.scanButton = scanButton;
        this.name = name;
        this.hostRadio = hostRadio;
        this.emailInput = emailInput;
        this.statusText = statusText;
        this.choiceGroup = choiceGroup;
        this.submitButton = submitButton;
        this.docCard = docCard;
        this.docText = docText;
        this.tick1 = tick1;
        this.tick2 = tick2;
        this.tick3 = tick3;
        this.tickImg = tickImg;
        this.thirdRadio = thirdRadio;
        this.txvTakeAPicture = txvTakeAPicture;
        this.visitorSection = visitorSection;
        this.fourthRadio = fourthRadio;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable AddRegularVisitorViewModel viewModel);

    @Nullable
    public AddRegularVisitorViewModel getViewModel() {
        return mViewModel;
    }
}
