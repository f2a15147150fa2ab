/*
 * Holds the vehicle entry layout's views as final fields, plus one bindable view model. A subclass
 * constructor passes every view in by position. Writing the model is left to the abstract
 * setViewModel, while getViewModel only reads mViewModel back, so what a rebind does depends
 * entirely on the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanravik.sentinel.viewmodel.VehicleEntryViewModel;

/**
 * Base for the vehicle entry layout. The subclass must implement setViewModel to store mViewModel
 * and request a rebind.
 */
public abstract class FragmentVehicleEntryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.AutoCompleteTextView vehicleTypeSpinner;
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView iconView;
  @NonNull
  public final View dividerView;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText plateInput;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final ImageView flagIcon;
  @NonNull
  public final android.widget.RadioGroup radioGroup;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerList;
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardTwo;
  @NonNull
  public final android.widget.TextView footerText;
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardThree;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText plateInputNumeric;
  @NonNull
  public final android.widget.TextView failedToastExample;
  @Bindable public VehicleEntryViewModel mViewModel;

  /**
   * Several parameters share a type: three MaterialCardView, three TextView, two TextInputEditText
   * and two ImageView. Passing two of a kind in swapped order still compiles and only shows up at
   * runtime as the wrong view in a field.
   */
  public FragmentVehicleEntryBinding(Object _bindingComponent, View _root
      , android.widget.AutoCompleteTextView vehicleTypeSpinner
      , com.google.android.material.card.MaterialCardView cardView
      , com.google.android.material.imageview.ShapeableImageView iconView, View dividerView
      , CheckBox checkBox
      , com.google.android.material.textfield.TextInputEditText plateInput, ImageView icon
      , android.widget.TextView titleText, ImageView flagIcon, android.widget.RadioGroup radioGroup
      , androidx.recyclerview.widget.RecyclerView recyclerList
      , com.google.android.material.card.MaterialCardView cardTwo
      , android.widget.TextView footerText, com.google.android.material.card.MaterialCardView cardThree
      , com.google.android.material.textfield.TextInputEditText plateInputNumeric
      , android.widget.TextView failedToastExample
     ) {
    // 1 is the number of local observable slots that the subclass may register.
    super(_bindingComponent, _root, 1);
    // Each argument goes into the field of the same name. @NonNull is only an annotation here, and
    // these assignments do not check it.
    this.vehicleTypeSpinner = vehicleTypeSpinner;
    this.cardView = cardView;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.checkBox = checkBox;
    this.plateInput = plateInput;
    this.icon = icon;
    this.titleText = titleText;
    this.flagIcon = flagIcon;
    this.radioGroup = radioGroup;
    this.recyclerList = recyclerList;
    this.cardTwo = cardTwo;
    this.footerText = footerText;
    this.cardThree = cardThree;
    this.plateInputNumeric = plateInputNumeric;
    this.failedToastExample = failedToastExample;
  }
  /**
   * No body here, so this base never stores a model itself. Whether mViewModel changes, and
   * whether a rebind follows, is up to the implementing class.
   */
  public abstract void setViewModel(@Nullable VehicleEntryViewModel viewModel);

  @Nullable
  public VehicleEntryViewModel getViewModel() {
    // Returns the field as it is, without triggering any binding pass.
    return mViewModel;
  }
}
