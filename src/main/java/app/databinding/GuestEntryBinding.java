/*
 * Holds the views of an entry form as typed fields: inputs, a dropdown, two radio groups with
 * their buttons, plus and minus buttons, a photo and labels. It also keeps a bindable reference to
 * the form's view model. A concrete subclass maps the layout into the constructor and supplies
 * setViewModel, while getViewModel returns the field as it stands.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GuestEntryBinding extends ViewDataBinding {

	/**
	 * An AutoCompleteTextView, so it accepts typed text as well as a choice from its suggestion
	 * list.
	 */
	@NonNull
	public final android.widget.AutoCompleteTextView dropdownField;

	@NonNull
	public final com.google.android.material.button.MaterialButton submitButton;

	@NonNull
	public final android.widget.EditText nameInput;

	@NonNull
	public final com.google.android.material.textfield.TextInputEditText phoneInput;

	@NonNull
	public final androidx.constraintlayout.widget.Group detailsGroup;

	/**
	 * ibMinus and ibPlus are exposed as separate ImageButtons, so screen code can attach a click
	 * listener to each of them.
	 */
	@NonNull
	public final android.widget.ImageButton ibMinus;

	@NonNull
	public final android.widget.ImageButton ibPlus;

	@NonNull
	public final com.google.android.material.imageview.ShapeableImageView photoImage;

	/**
	 * radioGroup and typeGroup are two distinct groups, so a check in one never clears a check in
	 * the other.
	 */
	@NonNull
	public final android.widget.RadioGroup radioGroup;

	@NonNull
	public final android.widget.RadioGroup typeGroup;

	/**
	 * radioFirst and radioSecond are passed in as their own fields, so they can be read without
	 * searching a group's children.
	 */
	@NonNull
	public final android.widget.RadioButton radioFirst;

	@NonNull
	public final android.widget.RadioButton radioSecond;

	@NonNull
	public final android.widget.TextView labelName;

	@NonNull
	public final android.widget.TextView labelPhone;

	@NonNull
	public final android.widget.TextView labelType;

	@NonNull
	public final android.widget.TextView labelDate;

	@NonNull
	public final android.widget.TextView labelNote;

	@Bindable
	public com.lanravik.sentinel.viewmodel.GuestEntryViewModel mViewModel;

	public GuestEntryBinding(Object _bindingComponent, View _root,
			android.widget.AutoCompleteTextView dropdownField,
			com.google.android.material.button.MaterialButton submitButton, android.widget.EditText nameInput,
			com.google.android.material.textfield.TextInputEditText phoneInput,
			androidx.constraintlayout.widget.Group detailsGroup,
			android.widget.ImageButton ibMinus,
			android.widget.ImageButton ibPlus,
			com.google.android.material.imageview.ShapeableImageView photoImage,
			android.widget.RadioGroup radioGroup,
			android.widget.RadioGroup typeGroup,
			android.widget.RadioButton radioFirst,
			android.widget.RadioButton radioSecond,
			android.widget.TextView labelName,
			android.widget.TextView labelPhone,
			android.widget.TextView labelType,
			android.widget.TextView labelDate,
			android.widget.TextView labelNote) {
		// Unlike the other list bindings, which pass 0 or 1, this one reserves two observable
		// local field slots for data it watches through the view model.
		super(_bindingComponent, _root, 2);
		this.dropdownField = dropdownField;
		this.submitButton = submitButton;
		this.nameInput = nameInput;
		this.phoneInput = phoneInput;
		this.detailsGroup = detailsGroup;
		this.ibMinus = ibMinus;
		this.ibPlus = ibPlus;
		this.photoImage = photoImage;
		this.radioGroup = radioGroup;
		this.typeGroup = typeGroup;
		this.radioFirst = radioFirst;
		this.radioSecond = radioSecond;
		this.labelName = labelName;
		this.labelPhone = labelPhone;
		this.labelType = labelType;
		this.labelDate = labelDate;
		this.labelNote = labelNote;
	}

	/**
	 * Left to a concrete subclass; this class never writes mViewModel itself.
	 */
	public abstract void setViewModel(@Nullable com.lanravik.sentinel.viewmodel.GuestEntryViewModel ViewModel);

	@Nullable
	public com.lanravik.sentinel.viewmodel.GuestEntryViewModel getViewModel() {
		return mViewModel;
	}

}
