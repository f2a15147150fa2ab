/*
 * Two-way binds an OTP entry view to the verification code held in the view model's
 * verificationState LiveData. setViewModel sets a dirty bit and schedules a rebind.
 * executeBindings then observes the LiveData, copies the current state's code into the view and
 * attaches a text watcher whose VerificationCodeListener writes typed text back into the state
 * object. LiveData updates reach onFieldChange, which sets a bit so the next pass re-reads the
 * code. Bit 0x1 means the LiveData changed, 0x2 a new view model and 0x4 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.mukesh.OtpView;
import com.lanravik.sentinel.state.GuestVerificationState;
import com.lanravik.sentinel.viewmodel.GuestVerificationViewModel;
import com.lanravik.sentinel.R;

public final class OtpBindingImpl extends OtpVerifyBaseBinding {

  public long mDirtyFlags = -1;

  /**
   * Only the two description text views are mapped by ID. The root layout (slot 0) and the OTP
   * view (slot 1) are filled by mapBindings without entries here.
   */
  public static final SparseIntArray sViewIndexes;
  static {
    sViewIndexes = new SparseIntArray();
    sViewIndexes.put(R.id.tvVerificationCode, 2);
    sViewIndexes.put(R.id.tvVerificationCodeDesc, 3);
  }

  public OtpBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
    // Four slots are needed: the root, the OTP view and the two mapped text views.
    this(component, root, mapBindings(component, root, 4, null, sViewIndexes));
  }
  private OtpBindingImpl(@Nullable DataBindingComponent component, View root,
      @NonNull Object[] bindings) {
    super(component, root
        , (OtpView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    otpView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit that also attaches the text watcher in executeBindings, so the
        // watcher is installed on the first pass after construction.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      // 30 is the view model's variable ID. Any other ID is reported as not set and changes
      // nothing.
      case 30:
        setViewModel((GuestVerificationViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GuestVerificationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Marks the model-changed bit before notifying property 30 and scheduling a rebind, so the
      // next pass re-reads and re-registers the new model's LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Local field 0 is the slot that executeBindings registers verificationState under.
        case 0 :
            return onChangeViewModelVerificationStateGetVerificationCodeGetValue((LiveData<GuestVerificationState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVerificationStateGetVerificationCodeGetValue(LiveData<GuestVerificationState> ViewModelVerificationGetVerificationCodeGetValue, int fieldId) {
        // Returning true asks ViewDataBinding to schedule a rebind. The 0x1 bit makes that pass
        // re-read the code.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so changes that arrive during this pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        LiveData<GuestVerificationState> viewModelVerificationState = null;
        java.lang.String viewModelVerificationStateGetVerificationCodeGetValue = null;
        GuestVerificationViewModel viewModel = mViewModel;
        GuestVerificationState viewModelVerificationStateGetVerificationCode = null;

        // Mask 0x7 covers all three bits. Each link in the read chain is null-checked, so a
        // missing model, LiveData or state value leaves the code null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.verificationState
                    viewModelVerificationState = viewModel.verificationState;
                }
                // Registers slot 0 even when the value is null, so changing the model moves the
                // observer to the new LiveData or clears it.
                updateLiveDataRegistration(0, viewModelVerificationState);


                if (viewModelVerificationState != null) {
                    // read viewModel.verificationState.getValue()
                    viewModelVerificationStateGetVerificationCode = viewModelVerificationState.getValue();
                }


                if (viewModelVerificationStateGetVerificationCode != null) {
                    // read viewModel.verificationState.getValue().getVerificationCode()
                    viewModelVerificationStateGetVerificationCodeGetValue = viewModelVerificationStateGetVerificationCode.getVerificationCode();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to the current content, so the
            // listener's write-back does not cause a re-set loop.
            TextViewBindingAdapter.setText(this.otpView, viewModelVerificationStateGetVerificationCodeGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Passes null for the before-change, on-change and after-change callbacks, so only the
            // inverse listener reacts to edits. The listener object never changes, so attaching it
            // on a full invalidate alone is enough.
            TextViewBindingAdapter.setTextWatcher(this.otpView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, verificationCodeListener);
        }
  }
  // writes the entered code back into the view model's verification state
  public VerificationCodeListener verificationCodeListener = new VerificationCodeListener();
/**
 * Runs on every text change. It stores the typed code only when the model, the LiveData and its
 * current value are all non-null, and otherwise drops the edit. The state object is changed in
 * place and no new LiveData value is set here.
 */
public class VerificationCodeListener implements InverseBindingListener {

        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(otpView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verificationState
            LiveData<GuestVerificationState> viewModelVerificationState = null;
            // viewModel.verificationState != null
            boolean viewModelVerificationStateJavaLangObjectNull = false;
            // viewModel.verificationState.getValue()
            GuestVerificationState viewModelVerificationStateGetValue = null;
            java.lang.String viewModelVerificationStateGetValueSetVerificationCodeCallbackArg0 = null;
            // viewModel
            GuestVerificationViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerificationState = viewModel.verificationState;

                viewModelVerificationStateJavaLangObjectNull = (viewModelVerificationState) != (null);
                if (viewModelVerificationStateJavaLangObjectNull) {


                    viewModelVerificationStateGetValue = viewModelVerificationState.getValue();

                    viewModelVerificationStateGetValueSetVerificationCodeCallbackArg0 = callbackArg_0;

                    if (viewModelVerificationStateGetValue != null) {
                        viewModelVerificationStateGetValue.setVerificationCode(viewModelVerificationStateGetValueSetVerificationCodeCallbackArg0);
                    }
                }
            }
        }
    }
}
