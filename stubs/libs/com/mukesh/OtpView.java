// Stand-in for com.mukesh.OtpView (mukeshsolanki android-otpview-pinview; not served by the Maven
// registry here). The OTP layouts bound by OtpInputBaseBinding, OtpVerifyBaseBinding and
// VerifyRegularVisitorBinding hold one; the bindings treat it as a TextView (setText, text
// watcher), and the fragments set an OnOtpCompletionListener. It is a plain one-line EditText that
// calls the listener when the entered code reaches its length: the layout's app:itemCount, else 4.
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_ITEM_COUNT = 4;

    private final int itemCount;
    private OnOtpCompletionListener completionListener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemCount = attrs == null ? DEFAULT_ITEM_COUNT
                : attrs.getAttributeIntValue(APP_NAMESPACE, "itemCount", DEFAULT_ITEM_COUNT);
    }

    // Called after the text watchers (a binding's among them), as TextView does.
    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (completionListener != null && s.length() == itemCount) {
            completionListener.onOtpCompleted(s.toString());
        }
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.completionListener = listener;
    }
}
