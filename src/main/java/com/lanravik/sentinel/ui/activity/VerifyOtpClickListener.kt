/*
 * Handles the confirm button of a kiosk OTP dialog: it hides the keyboard, reads the code from the
 * dialog's OtpView and, only while KioskPref.lockStatus is true, either enables kiosk mode or
 * shows a toast.
 */
package com.lanravik.sentinel.ui.activity

import android.app.AlertDialog
import android.view.View
import com.lanravik.network.KioskPref
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.util.showToast
import com.mukesh.OtpView

class VerifyOtpClickListener(private val dialog: AlertDialog, private val otpView:View, private var activity: KioskActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.hideKeyboardFromFocus()
        val OTPview: OtpView = otpView.findViewById(R.id.otp_view)
        val NumOfOtp= OTPview.text?.toString()
        // With lockStatus false nothing happens: the dialog stays open and no message is shown.
        if(KioskPref.lockStatus)
            if(!NumOfOtp.isNullOrEmpty()){
                if(NumOfOtp == "123123"){
                    activity.setKioskEnabled(activity,true)
                    dialog.dismiss()
                }else{
                    // A wrong code also closes the dialog, so another attempt needs the dialog
                    // opened again.
                    dialog.dismiss()
                    activity.showToast(activity.getString(R.string.otp_valid));
                }
            } else {
                dialog.dismiss()
                activity.showToast(activity.getString(R.string.otp_enter));
            }
    }
}
