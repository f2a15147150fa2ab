/*
 * Connects the views of FragmentAddRegularVisitorBinding to an AddRegularVisitorViewModel with
 * two-way text binding. The constructor maps 42 slots with mapBindings, hands the views to the
 * superclass and calls invalidateAll; setViewModel, invalidateAll and LiveData changes reported
 * through onFieldChange each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads viewModel.visitor and copies its state and vehicleNumber into
 * typeDropdown and plateInput, and on a full invalidation attaches text watchers. Those watchers
 * call stateListener and vehicleNumbernumbersViewattrChanged, which write the edited text back
 * into the current Visitor. Every access to mDirtyFlags inside these methods happens under the
 * lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.viewmodel.AddRegularVisitorViewModel;
import com.lanravik.sentinel.R;

public final class FragmentAddRegularVisitorBindingImpl extends FragmentAddRegularVisitorBinding  {

    /**
     * Maps layout view ids to slots in the array mapBindings returns; slots 0, 1 and 2 have no id
     * entry here, since they belong to the root and the two views with binding expressions.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Some ids here, such as R.id.otpSection or R.id.carIcon, get a slot that the constructor
        // never passes on, so those views are mapped but not kept as fields.
        sViewsWithIds.put(R.id.otpSection, 3);
        sViewsWithIds.put(R.id.phoneNumberTxt, 4);
        sViewsWithIds.put(R.id.phoneNumber, 5);
        sViewsWithIds.put(R.id.resendBtn, 6);
        sViewsWithIds.put(R.id.otpEditText, 7);
        sViewsWithIds.put(R.id.tickImg, 8);
        sViewsWithIds.put(R.id.visitorSection, 9);
        sViewsWithIds.put(R.id.cameraView, 10);
        sViewsWithIds.put(R.id.imgCamera, 11);
        sViewsWithIds.put(R.id.txvTakeAPicture, 12);
        sViewsWithIds.put(R.id.capturedImage, 13);
        sViewsWithIds.put(R.id.name, 14);
        sViewsWithIds.put(R.id.address, 15);
        sViewsWithIds.put(R.id.isHavingVehicleSection, 16);
        sViewsWithIds.put(R.id.carIcon, 17);
        sViewsWithIds.put(R.id.vehicle, 18);
        sViewsWithIds.put(R.id.radioGroup, 19);
        sViewsWithIds.put(R.id.yesButton, 20);
        sViewsWithIds.put(R.id.noButton, 21);
        sViewsWithIds.put(R.id.carDetailsSection, 22);
        sViewsWithIds.put(R.id.radioGroup2, 23);
        sViewsWithIds.put(R.id.twoWheelerButton, 24);
        sViewsWithIds.put(R.id.fourWheelButton, 25);
        sViewsWithIds.put(R.id.horizontalLine, 26);
        sViewsWithIds.put(R.id.verticalLine, 27);
        sViewsWithIds.put(R.id.chkLast4Digits, 28);
        sViewsWithIds.put(R.id.autoCompleteVehicleStateLayout, 29);
        sViewsWithIds.put(R.id.vehicleNumber, 30);
        sViewsWithIds.put(R.id.selectCategorySection, 31);
        sViewsWithIds.put(R.id.categoryImage, 32);
        sViewsWithIds.put(R.id.selectCategoryTxt, 33);
        sViewsWithIds.put(R.id.selectedCategory, 34);
        sViewsWithIds.put(R.id.maidImg, 35);
        sViewsWithIds.put(R.id.tick1, 36);
        sViewsWithIds.put(R.id.driverImg, 37);
        sViewsWithIds.put(R.id.tick2, 38);
        sViewsWithIds.put(R.id.cookImg, 39);
        sViewsWithIds.put(R.id.tick3, 40);
        sViewsWithIds.put(R.id.moreButton, 41);
    }
    /**
     * Reverse half of the two-way binding on typeDropdown: it reads the current text and stores it
     * as the state of the Visitor held in viewModel.visitor. Each step is null-guarded, so with no
     * view model, no LiveData or no current value the edit is dropped without error.
     */
    public InverseBindingListener stateListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.visitor.state
            //         is viewModel.visitor.setState((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(typeDropdown);
            // localize variables for thread safety
            // viewModel
            AddRegularVisitorViewModel viewModel = mViewModel;
            // viewModel.visitor != null
            boolean viewModelVisitorJavaLangObjectNull = false;
            // viewModel.visitor
            Visitor viewModelVisitor = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visitor
            LiveData<Visitor> viewModelVisitor1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVisitor1 = viewModel.getVisitor();

                viewModelVisitorJavaLangObjectNull = (viewModelVisitor1) != (null);
                if (viewModelVisitorJavaLangObjectNull) {

                    viewModelVisitor = viewModelVisitor1.getValue();

                    viewModelVisitorJavaLangObjectNull = (viewModelVisitor) != (null);
                    if (viewModelVisitorJavaLangObjectNull) {

                        viewModelVisitor.setState(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same chain as stateListener, but it takes plateInput's text into the Visitor's
     * vehicleNumber.
     */
    public InverseBindingListener vehicleNumbernumbersViewattrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.visitor.vehicleNumber
            //         is viewModel.visitor.setVehicleNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(plateInput);
            // localize variables for thread safety
            // viewModel
            AddRegularVisitorViewModel viewModel = mViewModel;
            // viewModel.visitor != null
            boolean viewModelVisitorJavaLangObjectNull = false;
            // viewModel.visitor
            Visitor viewModelVisitor = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visitor
            LiveData<Visitor> viewModelVisitor1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVisitor1 = viewModel.getVisitor();

                viewModelVisitorJavaLangObjectNull = (viewModelVisitor1) != (null);
                if (viewModelVisitorJavaLangObjectNull) {

                    viewModelVisitor = viewModelVisitor1.getValue();

                    viewModelVisitorJavaLangObjectNull = (viewModelVisitor) != (null);
                    if (viewModelVisitorJavaLangObjectNull) {

                        viewModelVisitor.setVehicleNumber(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 means the visitor LiveData changed, 0x2 a new view model was
     * set, 0x4 a full invalidation. The -1 start value is replaced by invalidateAll in the
     * constructor, because field initializers run before the constructor body.
     */
    public long mDirtyFlags = -1L;

    public FragmentAddRegularVisitorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 42 is the slot count, indices 0 through 41, matching the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
    }
    private FragmentAddRegularVisitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers pick the view for each superclass field; for example, address comes from
        // slot 15, which sViewsWithIds ties to R.id.address, while typeDropdown and plateInput
        // come from slots 1 and 2, which have no id entry.
        super(bindingComponent, root
            , (EditText) bindings[15]
            , (AutoCompleteTextView) bindings[1]
            , (View) bindings[10]
            , (RoundedImageView) bindings[13]
            , (MaterialCardView) bindings[22]
            , (CheckBox) bindings[28]
            , (ImageView) bindings[39]
            , (ImageView) bindings[37]
            , (TextInputEditText) bindings[2]
            , (RadioButton) bindings[25]
            , (ImageView) bindings[11]
            , (MaterialCardView) bindings[16]
            , (ImageView) bindings[35]
            , (ImageButton) bindings[41]
            , (EditText) bindings[14]
            , (RadioButton) bindings[21]
            , (EditText) bindings[7]
            , (TextView) bindings[5]
            , (RadioGroup) bindings[23]
            , (Button) bindings[6]
            , (MaterialCardView) bindings[31]
            , (TextView) bindings[34]
            , (ImageView) bindings[36]
            , (ImageView) bindings[38]
            , (ImageView) bindings[40]
            , (ImageView) bindings[8]
            , (RadioButton) bindings[24]
            , (TextView) bindings[12]
            , (MaterialCardView) bindings[9]
            , (RadioButton) bindings[20]
        );
        // The root and the two bound views were located by mapBindings; their tags are then set to
        // null, so later getTag calls on them return null rather than the layout's value.
        this.typeDropdown.setTag(null);
        this.plateInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view, which is where the library's lookup from a view
        // back to its binding finds it.
        setRootTag(root);
        // Starts with every flag in effect, so the first executeBindings copies both texts and
        // installs the watchers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 alone already makes executeBindings redo both
                // texts and the watchers, so any other pending bit would add nothing.
                mDirtyFlags = 0x4L;
        }
        // Schedules the pass instead of running executeBindings at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; for example, 0x1 after a LiveData update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id this binding uses for the viewModel variable, the same one passed to
        // notifyPropertyChanged below; any other id returns false, so callers can tell the
        // variable does not belong to this layout.
        if (30 == variableId) {
            setViewModel((AddRegularVisitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AddRegularVisitorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending; for example, 0x4 from construction becomes 0x6, and
            // executeBindings still does the full pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners on this binding that the viewModel property, id 30,
        // changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, registered in executeBindings for
        // viewModel.visitor; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisitor((LiveData<Visitor>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed LiveData itself changed; setting 0x1 and returning true makes
     * the caller request a rebind that refreshes only the texts.
     */
    private boolean onChangeViewModelVisitor(LiveData<Visitor> ViewModelVisitor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while the
        // views are being updated sets a fresh bit, and the next pass handles it instead of losing
        // it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelVisitorState = null;
        String ViewModelVisitorVehicleNumber = null;
        LiveData<Visitor> ViewModelVisitorGetValue = null;
        AddRegularVisitorViewModel viewModel = mViewModel;
        Visitor ViewModelVisitor = null;

        // 0x7 covers all three bits, so any pending change rereads the chain from viewModel
        // through the LiveData to the Visitor.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visitor
                    ViewModelVisitorGetValue = viewModel.getVisitor();
                }
            // Called even when the LiveData is null, so a replaced or removed view model stops
            // feeding slot 0 and the new LiveData, if any, is observed instead; its updates reach
            // onFieldChange only once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, ViewModelVisitorGetValue);

                if (ViewModelVisitorGetValue != null) {
                    // read viewModel.visitor.getValue()
                    ViewModelVisitor = ViewModelVisitorGetValue.getValue();
                }

                // If any link in the chain is missing, both strings stay null and the two views
                // below are cleared.
                if (ViewModelVisitor != null) {
                    // read viewModel.visitor.state
                    ViewModelVisitorState = ViewModelVisitor.getState();
                    // read viewModel.visitor.vehicleNumber
                    ViewModelVisitorVehicleNumber = ViewModelVisitor.getVehicleNumber();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.typeDropdown, ViewModelVisitorState);
            TextViewBindingAdapter.setText(this.plateInput, ViewModelVisitorVehicleNumber);
        }
        // Watchers are installed only on a full invalidation, that is, after construction or a
        // later invalidateAll; LiveData updates and setViewModel only refresh the text.
        if ((dirtyFlags & 0x4L) != 0) {
            // With all three callback slots null, the watcher's only job is to call stateListener
            // on each text change, which writes the text back into the Visitor.
            TextViewBindingAdapter.setTextWatcher(this.typeDropdown, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, stateListener);
            TextViewBindingAdapter.setTextWatcher(this.plateInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, vehicleNumbernumbersViewattrChanged);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.visitor
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
