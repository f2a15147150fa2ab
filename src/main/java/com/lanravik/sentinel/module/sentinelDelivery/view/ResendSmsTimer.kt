/*
 * Counts down, writing the remaining time into the activity's txtTimer on each tick. When it
 * finishes, it clears the activity's countDownTimer reference, shows buttonResend and hides the
 * timer text.
 */
package com.lanravik.sentinel.module.sentinelDelivery.view

import android.os.CountDownTimer
import android.view.View

import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomTextView

import java.util.concurrent.TimeUnit

class ResendSmsTimer(private val activity: DeliveryNewActivity, private val noOfMinutes: Int, countDown: Long, countDownInterval: Long) : CountDownTimer(countDown, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // remaining time shown as mm:ss
        val hms = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS
                                .toMinutes(millisUntilFinished)
                        )
        )
        val txtTimer: CustomTextView = activity.findViewById(R.id.txtTimer)
        txtTimer.text = hms
    }

    override fun onFinish() {
        // Nulling the reference leaves the activity no longer holding this finished timer.
        activity.countDownTimer = null
        val buttonResend: CustomButton = activity.findViewById(R.id.buttonResend)
        buttonResend.visibility = View.VISIBLE
        val txtTimer: CustomTextView = activity.findViewById(R.id.txtTimer)
        txtTimer.visibility = View.INVISIBLE
    }
}
