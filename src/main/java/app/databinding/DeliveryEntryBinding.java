/*
 * Holds direct references to the views of a delivery entry layout, together with one bindable
 * view-model slot. A concrete subclass finds the views, passes them to the constructor and
 * supplies setViewModel. Callers then reach the views through the final public fields and read the
 * model back through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.lanravik.sentinel.viewmodel.DeliveryEntryForExistingViewModel;

public abstract class DeliveryEntryBinding extends ViewDataBinding
{

    /**
     * Stores each view it is given into the matching final field, unchanged. The parameter order
     * is not the same as the field declaration order below, so a subclass must pass the views
     * positionally in exactly this order.
     */
    public DeliveryEntryBinding(Object obj, View view, AutoCompleteTextView destinationDropdown, MaterialButton submitButton, TextInputEditText noteInput, Group groupMoreBtn, Group extraGroup, 
            ImageButton ibMinus, ImageButton ibPlus, ShapeableImageView photoView, TextView statusText, ProgressBar progressBar, RadioGroup radioGroup, RadioGroup radioGroupVehicleType, 
            CheckBox confirmCheck, RadioButton optionOne, RadioButton optionTwo, RecyclerView itemList, TextView titleText, TextView subtitleText, TextView hintText, TextView labelText, 
            TextView footerText)
    {
        // The third argument tells ViewDataBinding how many observable fields it tracks for this
        // binding. Here that is one slot, which the implementing subclass fills.
        super(obj, view, 1);
        this.destinationDropdown = destinationDropdown;
        this.submitButton = submitButton;
        this.noteInput = noteInput;
        this.groupMoreBtn = groupMoreBtn;
        this.extraGroup = extraGroup;
        this.ibMinus = ibMinus;
        this.ibPlus = ibPlus;
        this.photoView = photoView;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.radioGroupVehicleType = radioGroupVehicleType;
        this.confirmCheck = confirmCheck;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.footerText = footerText;
    }

    /**
     * Implementations decide how a new model is stored and when views refresh. getViewModel only
     * returns a value once an implementation has written it into mViewModel.
     */
    public abstract void setViewModel(@Nullable DeliveryEntryForExistingViewModel viewModel);

    /**
     * Returns null until a model has been assigned.
     */
    @Nullable
    public DeliveryEntryForExistingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final AutoCompleteTextView destinationDropdown;
    @NonNull
    public final ImageButton ibMinus;
    @NonNull
    public final ImageButton ibPlus;
    @NonNull
    public final ShapeableImageView photoView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RadioGroup radioGroupVehicleType;
    @NonNull
    public final RadioButton optionOne;
    @NonNull
    public final RadioButton optionTwo;
    @NonNull
    public final TextInputEditText noteInput;
    @NonNull
    public final CheckBox confirmCheck;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Group extraGroup;
    @NonNull
    public final Group groupMoreBtn;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @Bindable
    public DeliveryEntryForExistingViewModel mViewModel;
}
