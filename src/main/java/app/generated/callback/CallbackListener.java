package app.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The bindings' after-text-changed listener: like ClickCallback, it hands the edit back to the
 * binding with the source id it was created with.
 */
public final class CallbackListener implements TextViewBindingAdapter.AfterTextChanged {

    final Callback mListener;

    final int mSourceId;

    public CallbackListener(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable callbackArg_0) {
        mListener._internalCallbackAfterTextChanged(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0);
    }
}
