/*
 * Binds the regular-visitor edit form to a RegularVisitorEditViewModel in both directions. On a
 * pass, executeBindings reads saveEnabledLive and formStateLive, registers them as observed slots
 * 0 and 1, and copies the state's name, phone, address and category into four inputs and the save
 * flag into the button. On each edit, a text watcher runs the matching InverseBindingListener to
 * write the text into the current state, then the after-text callback refreshes the save flag. A
 * save tap goes to onClickSaveButton. Bits in mDirtyFlags choose which parts a pass redoes.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanravik.sentinel.R;

public final class RegularVisitorEditBinding extends FragmentRegularVisitorEditBinding
		implements app.generated.callback.CallbackListener.Callback, app.generated.callback.ClickCallback.Listener
{

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 1 to 5 do not appear in this table; mapBindings fills them from the views' binding
		// tags. The ids here fill slots 6 to 20, which gives the 21 slots requested below.
		sViewsWithIds.put(R.id.basicDetailsSection, 6);
		sViewsWithIds.put(R.id.userImage, 7);
		sViewsWithIds.put(R.id.imgCamera, 8);
		sViewsWithIds.put(R.id.nameLayout, 9);
		sViewsWithIds.put(R.id.phoneNumberLayout, 10);
		sViewsWithIds.put(R.id.addressLayout, 11);
		sViewsWithIds.put(R.id.categorySection, 12);
		sViewsWithIds.put(R.id.categoryLayout, 13);
		sViewsWithIds.put(R.id.kycSection, 14);
		sViewsWithIds.put(R.id.takePictureIcon, 15);
		sViewsWithIds.put(R.id.yourKycPhoto, 16);
		sViewsWithIds.put(R.id.capturedImage, 17);
		sViewsWithIds.put(R.id.frontPicture, 18);
		sViewsWithIds.put(R.id.capturedImage2, 19);
		sViewsWithIds.put(R.id.backPicture, 20);
	}

	// Two-way binding: each listener copies the edited text back into the form state.
	public androidx.databinding.InverseBindingListener addressTextListener = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// Reads the address input's current text. Each step below stops quietly if the view
			// model, its formStateLive or the LiveData's current value is null, so an edit made
			// before any of them exists stays only in the view.
			String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(
					addressInput);
			// localize variables for thread safety
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.formStateLive
			androidx.lifecycle.LiveData<com.lanravik.sentinel.viewmodel.RegularVisitorState>
					viewModelFormStateLive = null;
			// viewModel.formStateLive != null
			boolean viewModelFormStateLiveJavaLangObjectNull = false;
			// viewModel.formStateLive.getValue()
			com.lanravik.sentinel.viewmodel.RegularVisitorState viewModelFormStateLiveGetValue =
					null;
			// viewModel
			com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel viewModel = RegularVisitorEditBinding.this.mViewModel;
			// viewModel != null
			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelFormStateLive = viewModel.getFormStateLive();
				// viewModel.formStateLive != null
				viewModelFormStateLiveJavaLangObjectNull = (viewModelFormStateLive) != (null);
				if (viewModelFormStateLiveJavaLangObjectNull) {




					viewModelFormStateLiveGetValue = viewModelFormStateLive.getValue();
					// viewModel.formStateLive.getValue() != null
					boolean viewModelFormStateLiveGetValueJavaLangObjectNull = false;

					viewModelFormStateLiveGetValueJavaLangObjectNull = (viewModelFormStateLiveGetValue) != (null);
					if (viewModelFormStateLiveGetValueJavaLangObjectNull) {

						// Writes into the object the LiveData already holds rather than setting a
						// new value on the LiveData.
						viewModelFormStateLiveGetValue.setAddress(((java.lang.String) (callbackArg_0)));
					}
				}
			}
		}
	};
	public androidx.databinding.InverseBindingListener categoryNameTextListener = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// Follows the same chain as the address listener, but reads vehicleTypeInput and
			// stores the text as the state's category name.
			String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(
					vehicleTypeInput);
			// localize variables for thread safety
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.formStateLive
			androidx.lifecycle.LiveData<com.lanravik.sentinel.viewmodel.RegularVisitorState>
					viewModelFormStateLive = null;
			// viewModel.formStateLive != null
			boolean viewModelFormStateLiveJavaLangObjectNull = false;
			// viewModel.formStateLive.getValue()
			com.lanravik.sentinel.viewmodel.RegularVisitorState viewModelFormStateLiveGetValue =
					null;
			// viewModel
			com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel viewModel = RegularVisitorEditBinding.this.mViewModel;
			// viewModel != null
			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelFormStateLive = viewModel.getFormStateLive();
				// viewModel.formStateLive != null
				viewModelFormStateLiveJavaLangObjectNull = (viewModelFormStateLive) != (null);
				if (viewModelFormStateLiveJavaLangObjectNull) {




					viewModelFormStateLiveGetValue = viewModelFormStateLive.getValue();
					// viewModel.formStateLive.getValue() != null
					boolean viewModelFormStateLiveGetValueJavaLangObjectNull = false;

					viewModelFormStateLiveGetValueJavaLangObjectNull = (viewModelFormStateLiveGetValue) != (null);
					if (viewModelFormStateLiveGetValueJavaLangObjectNull) {

						viewModelFormStateLiveGetValue.setCategoryName(((java.lang.String) (callbackArg_0)));
					}
				}
			}
		}
	};
	public androidx.databinding.InverseBindingListener nameTextListener = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// Reads nameInput and stores it as the state's name, with the same three null checks.
			String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(
					RegularVisitorEditBinding.this.nameInput);
			// localize variables for thread safety
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.formStateLive
			androidx.lifecycle.LiveData<com.lanravik.sentinel.viewmodel.RegularVisitorState>
					viewModelFormStateLive = null;
			// viewModel.formStateLive != null
			boolean viewModelFormStateLiveJavaLangObjectNull = false;
			// viewModel.formStateLive.getValue()
			com.lanravik.sentinel.viewmodel.RegularVisitorState viewModelFormStateLiveGetValue =
					null;
			// viewModel
			com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel viewModel = RegularVisitorEditBinding.this.mViewModel;
			// viewModel != null
			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelFormStateLive = viewModel.getFormStateLive();
				// viewModel.formStateLive != null
				viewModelFormStateLiveJavaLangObjectNull = (viewModelFormStateLive) != (null);
				if (viewModelFormStateLiveJavaLangObjectNull) {




					viewModelFormStateLiveGetValue = viewModelFormStateLive.getValue();
					// viewModel.formStateLive.getValue() != null
					boolean viewModelFormStateLiveGetValueJavaLangObjectNull = false;

					viewModelFormStateLiveGetValueJavaLangObjectNull = (viewModelFormStateLiveGetValue) != (null);
					if (viewModelFormStateLiveGetValueJavaLangObjectNull) {

						viewModelFormStateLiveGetValue.setName(((java.lang.String) (callbackArg_0)));
					}
				}
			}
		}
	};
	public androidx.databinding.InverseBindingListener phoneNumberTextListener = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// Reads phoneInput into the state's phone number, and again does nothing if any link
			// in the chain is null.
			String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(
					phoneInput);
			// localize variables for thread safety
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.formStateLive
			androidx.lifecycle.LiveData<com.lanravik.sentinel.viewmodel.RegularVisitorState>
					viewModelFormStateLive = null;
			// viewModel.formStateLive != null
			boolean viewModelFormStateLiveJavaLangObjectNull = false;
			// viewModel.formStateLive.getValue()
			com.lanravik.sentinel.viewmodel.RegularVisitorState viewModelFormStateLiveGetValue =
					null;
			// viewModel
			com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel viewModel = RegularVisitorEditBinding.this.mViewModel;
			// viewModel != null
			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelFormStateLive = viewModel.getFormStateLive();
				// viewModel.formStateLive != null
				viewModelFormStateLiveJavaLangObjectNull = (viewModelFormStateLive) != (null);
				if (viewModelFormStateLiveJavaLangObjectNull) {




					viewModelFormStateLiveGetValue = viewModelFormStateLive.getValue();
					// viewModel.formStateLive.getValue() != null
					boolean viewModelFormStateLiveGetValueJavaLangObjectNull = false;

					viewModelFormStateLiveGetValueJavaLangObjectNull = (viewModelFormStateLiveGetValue) != (null);
					if (viewModelFormStateLiveGetValueJavaLangObjectNull) {

						viewModelFormStateLiveGetValue.setPhoneNumber(((java.lang.String) (callbackArg_0)));
					}
				}
			}
		}
	};
	// bits: 0x1 save-enabled LiveData, 0x2 form state LiveData, 0x4 view model, 0x8 full rebind
	public long mDirtyFlags = -1;
	// Listener Stubs
	@Nullable
	public final app.generated.callback.CallbackListener textCallback4;
	/**
	 * The numbers given to these stubs in the constructor are their source ids: 1 to 4 for the
	 * text watchers and 5 for the save click. The _internalCallback methods receive that id.
	 */
	@Nullable
	public final app.generated.callback.CallbackListener textCallback2;
	@Nullable
	public final app.generated.callback.ClickCallback clickCallback;
	@Nullable
	public final app.generated.callback.CallbackListener textCallback3;
	@Nullable
	public final app.generated.callback.CallbackListener textCallback1;

	/**
	 * The public constructor walks the view tree once through mapBindings; the private one
	 * receives the filled array.
	 */
	public RegularVisitorEditBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 21,
				null, sViewsWithIds));
	}
	private RegularVisitorEditBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		super(bindingComponent, root
				, (com.google.android.material.textfield.TextInputEditText) bindings[3]
				, (android.widget.AutoCompleteTextView) bindings[4]
				, (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
				, (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
				, (android.widget.ImageView) bindings[8]
				, (com.google.android.material.textfield.TextInputEditText) bindings[1]
				, (com.google.android.material.textfield.TextInputEditText) bindings[2]
				, (com.google.android.material.button.MaterialButton) bindings[5]
				, (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
				);
		// These views carried binding tags that mapBindings used to find them. Their tags and the
		// root's are cleared before setRootTag attaches this binding to the root.
		this.addressInput.setTag(null);
		this.nameInput.setTag(null);
		this.phoneInput.setTag(null);
		this.saveButton.setTag(null);
		this.vehicleTypeInput.setTag(null);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// listeners
		textCallback4 = new app.generated.callback.CallbackListener(this, 4);
		textCallback2 = new app.generated.callback.CallbackListener(this, 2);
		clickCallback = new app.generated.callback.ClickCallback(this, 5);
		textCallback3 = new app.generated.callback.CallbackListener(this, 3);
		textCallback1 = new app.generated.callback.CallbackListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Sets only bit 0x8. executeBindings tests the masks 0xf, 0xd and 0xe, and each
			// includes 0x8. A full pass therefore reloads both LiveData values, rewrites all four
			// inputs and the enabled state, and reinstalls the watchers.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 30 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
		// returns false and nothing is stored.
		if (30 == variableId) {
			setViewModel((com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(@Nullable com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel viewModel) {
		// Stores the model before raising bit 0x4, so the pass this triggers reads the new model.
		// Bit 0x4 lies in both 0xd and 0xe, so both LiveData registrations are redone and the
		// previous model's LiveData are replaced in slots 0 and 1. The watchers are not
		// reinstalled, because 0x8 is not set.
		this.mViewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		// Notifies observers of property 30 before the rebind request; the views change only when
		// executeBindings runs.
		notifyPropertyChanged(30);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot used in updateLiveDataRegistration: 0 for saveEnabledLive and 1
		// for formStateLive. Other slots return false, which means no rebind is wanted.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelSaveEnabledLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 1 :
				return onChangeViewModelFormStateLive((androidx.lifecycle.LiveData<com.lanravik.sentinel.viewmodel.RegularVisitorState>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelSaveEnabledLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSaveEnabledLive, int fieldId) {
		// fieldId 0 means the LiveData value itself changed. Only then is bit 0x1 raised and true
		// returned, so the binding requests a rebind. With only 0x1 set, the pass passes 0xd but
		// not 0xe or 0x8, so it touches only the save button's enabled state.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelFormStateLive(androidx.lifecycle.LiveData<com.lanravik.sentinel.viewmodel.RegularVisitorState> ViewModelFormStateLive, int fieldId) {
		// formStateLive follows the same rule. Bit 0x2 falls only in mask 0xe, so the pass rereads
		// the state and rewrites the four inputs but leaves the save button alone.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		// Copies and clears the flags under the lock. Changes that arrive during the pass set
		// fresh bits and cause a later pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// field com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel.formStateLive
		androidx.lifecycle.LiveData<com.lanravik.sentinel.viewmodel.RegularVisitorState> viewModelFormStateLive = null;
		// field com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel.saveEnabledLive
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSaveEnabledLive = null;
		// field com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel.formStateLive.getValue()
		com.lanravik.sentinel.viewmodel.RegularVisitorState viewModelFormStateLiveGetValue = null;
		// field com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel
		com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel viewModel = this.mViewModel;
		// field com.lanravik.sentinel.viewmodel.RegularVisitorState.phoneNumber
		java.lang.String viewModelFormStateLiveGetValuePhoneNumber = null;
		// field com.lanravik.sentinel.viewmodel.RegularVisitorState.name
		java.lang.String viewModelFormStateLiveGetValueName = null;
		// field com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel.saveEnabledLive.getValue()
		boolean viewModelSaveEnabledLiveGetValue = false;
		// field com.lanravik.sentinel.viewmodel.RegularVisitorState.categoryName
		java.lang.String viewModelFormStateLiveGetValueCategoryName = null;
		// field com.lanravik.sentinel.viewmodel.RegularVisitorState.address
		java.lang.String viewModelFormStateLiveGetValueAddress = null;

		// 0xf covers every bit. 0xd is 0x1 | 0x4 | 0x8 (save flag, model, full) and 0xe is 0x2 |
		// 0x4 | 0x8 (form state, model, full). Each LiveData is read only when its own bit or a
		// broader one is set.
		if ((dirtyFlags & 0xfL) != 0) {
			if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					// read field com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel.saveEnabledLive
					viewModelSaveEnabledLive = viewModel.getSaveEnabledLive();
				}
				// Runs even when viewModel is null and then passes null. This drops the
				// observation in slot 0, so a removed model's LiveData no longer trigger passes.
				updateLiveDataRegistration(0, viewModelSaveEnabledLive);

				// read com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel.saveEnabledLive.getValue()
				viewModelSaveEnabledLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveEnabledLive != null ? viewModelSaveEnabledLive.getValue() : null);
			}
			if ((dirtyFlags & 0xeL) != 0) {
				if (viewModel != null) {
					// read field com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel.formStateLive
					viewModelFormStateLive = viewModel.getFormStateLive();
				}
				// Slot 1 follows the same rule for formStateLive, including unregistering when the
				// model is null.
				updateLiveDataRegistration(1, viewModelFormStateLive);

				// read com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel.formStateLive.getValue()
				viewModelFormStateLiveGetValue = viewModelFormStateLive != null ? viewModelFormStateLive.getValue() : null;


				// When the state is null, all four strings stay null and setText below receives
				// null for each input.
				if (viewModelFormStateLiveGetValue != null) {
					// read com.lanravik.sentinel.viewmodel.RegularVisitorState.phoneNumber
					viewModelFormStateLiveGetValuePhoneNumber = viewModelFormStateLiveGetValue.getPhoneNumber();
					// read com.lanravik.sentinel.viewmodel.RegularVisitorState.name
					viewModelFormStateLiveGetValueName = viewModelFormStateLiveGetValue.getName();
					// read com.lanravik.sentinel.viewmodel.RegularVisitorState.categoryName
					viewModelFormStateLiveGetValueCategoryName = viewModelFormStateLiveGetValue.getCategoryName();
					// read com.lanravik.sentinel.viewmodel.RegularVisitorState.address
					viewModelFormStateLiveGetValueAddress = viewModelFormStateLiveGetValue.getAddress();
				}
			}
		}
		if ((dirtyFlags & 0xeL) != 0) {
			// TextViewBindingAdapter.setText skips the write when the text is unchanged. A state
			// update caused by the user's own typing therefore does not reset the input or fire
			// its watchers again.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, viewModelFormStateLiveGetValueAddress);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelFormStateLiveGetValueName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelFormStateLiveGetValuePhoneNumber);
			// vehicleTypeInput shows the category name, which matches categoryNameTextListener
			// reading it back.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleTypeInput, viewModelFormStateLiveGetValueCategoryName);
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// Only the full-pass bit installs the watchers, once per invalidateAll. Each watcher
			// pairs a post-edit callback stub with the input's inverse listener and has no
			// before-change or on-change handler.
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, this.textCallback3, addressTextListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, this.textCallback1, nameTextListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, this.textCallback2, phoneNumberTextListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleTypeInput, null, null, this.textCallback4, categoryNameTextListener);
			// clickCallback reports source id 5 to _internalCallbackOnClick.
			this.saveButton.setOnClickListener(this.clickCallback);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			// This also runs on the model and full-pass bits, so a new model's save flag applies
			// at once.
			this.saveButton.setEnabled(viewModelSaveEnabledLiveGetValue);
		}
	}

	// Listener Stub Implementations
	@Override
	public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
		// All four text watchers (source ids 1 to 4) re-check the form after an edit, so the save
		// button follows saveEnabledLive. Without a view model the edit only goes to the form state.
		com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel viewModel = this.mViewModel;
		if ((viewModel) != (null)) {
			viewModel.refreshSaveEnabled();
		}
	}

	/**
	 * sourceId is not checked because clickCallback, created with id 5, is the only click stub.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId) {
		// localize variables for thread safety
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel viewModel = this.mViewModel;


		// A tap before setViewModel, or after the model is set to null, does nothing.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {


			viewModel.onClickSaveButton();
		}
	}
}
