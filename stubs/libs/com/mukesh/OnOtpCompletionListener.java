// Stand-in for com.mukesh.OnOtpCompletionListener (mukeshsolanki android-otpview-pinview; not served
// by the Maven registry here). Fragments set one on an OtpView to hear the complete code.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
