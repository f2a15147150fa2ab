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
public abstract class AddRegularVisitorBinding2 extends ViewDataBinding {

    /**
     * Every view field is final, assigned once in the constructor, and non-null because the layout
     * always contains it.
     */
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final AutoCompleteTextView typeDropdown;
    @NonNull
    public final View divider;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final MaterialCardView avatarCard;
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
    public final ImageView passImage;
    @NonNull
    public final MaterialCardView passCard;
    @NonNull
    public final ImageView scanImage;
    @NonNull
    public final ImageButton scanButton;
    @NonNull
    public final EditText phoneInput;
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
    public final ImageView docImageOne;
    @NonNull
    public final ImageView docImageTwo;
    @NonNull
    public final ImageView docImageThree;
    @NonNull
    public final ImageView docImageFour;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final MaterialCardView thirdCard;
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
    public AddRegularVisitorBinding2(Object _bindingComponent, View _root, EditText nameInput, AutoCompleteTextView typeDropdown, View divider, RoundedImageView avatarImage, MaterialCardView avatarCard, CheckBox agreeCheckBox, ImageView frontImage, ImageView backImage, TextInputEditText plateInput, RadioButton visitorRadio, ImageView passImage, MaterialCardView passCard, ImageView scanImage, ImageButton scanButton, EditText phoneInput, RadioButton hostRadio, EditText emailInput, TextView statusText, RadioGroup choiceGroup, Button submitButton, MaterialCardView docCard, TextView docText, ImageView docImageOne, ImageView docImageTwo, ImageView docImageThree, ImageView docImageFour, RadioButton thirdRadio, TextView thirdText, MaterialCardView thirdCard, RadioButton fourthRadio) {
        // The 1 reserves one observable local field for the subclass to track. Layouts without a
        // variable pass 0.
        super( _bindingComponent, _root, 1);
        this.nameInput = nameInput;
        this.typeDropdown = typeDropdown;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.avatarCard = avatarCard;
        this.agreeCheckBox = agreeCheckBox;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.plateInput = plateInput;
        this.visitorRadio = visitorRadio;
        this.passImage = passImage;
        this.passCard = passCard;
        this.scanImage = scanImage;
        this.scanButton = scanButton;
        this.phoneInput = phoneInput;
        this.hostRadio = hostRadio;
        this.emailInput = emailInput;
        this.statusText = statusText;
        this.choiceGroup = choiceGroup;
        this.submitButton = submitButton;
        this.docCard = docCard;
        this.docText = docText;
        this.docImageOne = docImageOne;
        this.docImageTwo = docImageTwo;
        this.docImageThree = docImageThree;
        this.docImageFour = docImageFour;
        this.thirdRadio = thirdRadio;
        this.thirdText = thirdText;
        this.thirdCard = thirdCard;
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
