/*
 * Holds typed references to the views of one fragment layout and the AddRegularVisitorViewModel
 * bound to it, so fragment code can reach each widget without lookups. The subclass
 * FragmentAddRegularVisitorBindingImpl finds the views in the inflated layout, passes them into
 * the constructor here, and implements setViewModel, while getViewModel just reads mViewModel
 * back. All view fields are final and assigned once in the constructor, so they stay fixed for the
 * life of the binding. In the Impl only typeDropdown and plateInput take part in data binding; the
 * other fields are plain handles.
 */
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

public abstract class FragmentAddRegularVisitorBinding extends ViewDataBinding {

    @NonNull
    public final EditText address;
    /**
     * The Impl binds this text both ways to the state of viewModel.visitor: it pushes the state in
     * and writes user edits back through stateListener.
     */
    @NonNull
    public final AutoCompleteTextView typeDropdown;
    @NonNull
    public final View cameraView;
    @NonNull
    public final RoundedImageView capturedImage;
    @NonNull
    public final MaterialCardView carDetailsSection;
    @NonNull
    public final CheckBox chkLast4Digits;
    @NonNull
    public final ImageView cookImg;
    @NonNull
    public final ImageView driverImg;
    /**
     * Bound both ways in the same manner to the Visitor's vehicleNumber, through
     * vehicleNumbernumbersViewattrChanged.
     */
    @NonNull
    public final TextInputEditText plateInput;
    @NonNull
    public final RadioButton fourWheelButton;
    @NonNull
    public final ImageView imgCamera;
    @NonNull
    public final MaterialCardView isHavingVehicleSection;
    @NonNull
    public final ImageView maidImg;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final EditText name;
    @NonNull
    public final RadioButton noButton;
    @NonNull
    public final EditText otpEditText;
    @NonNull
    public final TextView phoneNumber;
    /**
     * The Impl fills this from slot 23, which sViewsWithIds ties to R.id.radioGroup2.
     */
    @NonNull
    public final RadioGroup choiceGroup;
    @NonNull
    public final Button resendBtn;
    @NonNull
    public final MaterialCardView selectCategorySection;
    @NonNull
    public final TextView selectedCategory;
    @NonNull
    public final ImageView tick1;
    @NonNull
    public final ImageView tick2;
    @NonNull
    public final ImageView tick3;
    @NonNull
    public final ImageView tickImg;
    @NonNull
    public final RadioButton twoWheelerButton;
    @NonNull
    public final TextView txvTakeAPicture;
    @NonNull
    public final MaterialCardView visitorSection;
    @NonNull
    public final RadioButton yesButton;

    /**
     * The Impl's setViewModel writes this field and also marks the binding dirty and schedules a
     * rebind; assigning the public field directly skips both, so the views would not refresh.
     */
    @Bindable
    public AddRegularVisitorViewModel mViewModel;

    /**
     * Each view argument is stored unchanged; the 1 passed to super reserves one observed-field
     * slot, which the Impl uses as slot 0 for the viewModel.visitor LiveData.
     */
    public FragmentAddRegularVisitorBinding(Object _bindingComponent, View _root, EditText address, AutoCompleteTextView typeDropdown, View cameraView, RoundedImageView capturedImage, MaterialCardView carDetailsSection, CheckBox chkLast4Digits, ImageView cookImg, ImageView driverImg, TextInputEditText plateInput, RadioButton fourWheelButton, ImageView imgCamera, MaterialCardView isHavingVehicleSection, ImageView maidImg, ImageButton moreButton, EditText name, RadioButton noButton, EditText otpEditText, TextView phoneNumber, RadioGroup choiceGroup, Button resendBtn, MaterialCardView selectCategorySection, TextView selectedCategory, ImageView tick1, ImageView tick2, ImageView tick3, ImageView tickImg, RadioButton twoWheelerButton, TextView txvTakeAPicture, MaterialCardView visitorSection, RadioButton yesButton) {
        super( _bindingComponent, _root, 1);
        this.address = address;
        this.typeDropdown = typeDropdown;
        this.cameraView = cameraView;
        this.capturedImage = capturedImage;
        this.carDetailsSection = carDetailsSection;
        this.chkLast4Digits = chkLast4Digits;
        this.cookImg = cookImg;
        this.driverImg = driverImg;
        this.plateInput = plateInput;
        this.fourWheelButton = fourWheelButton;
        this.imgCamera = imgCamera;
        this.isHavingVehicleSection = isHavingVehicleSection;
        this.maidImg = maidImg;
        this.moreButton = moreButton;
        this.name = name;
        this.noButton = noButton;
        this.otpEditText = otpEditText;
        this.phoneNumber = phoneNumber;
        this.choiceGroup = choiceGroup;
        this.resendBtn = resendBtn;
        this.selectCategorySection = selectCategorySection;
        this.selectedCategory = selectedCategory;
        this.tick1 = tick1;
        this.tick2 = tick2;
        this.tick3 = tick3;
        this.tickImg = tickImg;
        this.twoWheelerButton = twoWheelerButton;
        this.txvTakeAPicture = txvTakeAPicture;
        this.visitorSection = visitorSection;
        this.yesButton = yesButton;
    }

    /**
     * Null is accepted; on the next rebind the two bound texts are then cleared, because every
     * read in the binding chain is null-guarded.
     */
    public abstract void setViewModel(@Nullable AddRegularVisitorViewModel viewModel);

    /**
     * Returns whatever was last stored, null before any setViewModel call.
     */
    @Nullable
    public AddRegularVisitorViewModel getViewModel() {
        return mViewModel;
    }
}
