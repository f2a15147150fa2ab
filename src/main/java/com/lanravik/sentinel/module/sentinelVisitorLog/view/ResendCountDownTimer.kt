/*
 * Counts down the wait before a resend on VisitorNewActivity, writing the time left as mm:ss into
 * its timer view on each tick. At the end it clears the activity's countDownTimer reference,
 * enables the resend view, hides the timer and recolours the resend text.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomTextView
import java.util.concurrent.TimeUnit

class ResendCountDownTimer(
    private val activity: VisitorNewActivity,
    private val noOfMinutes: Int,
    milisInFuture: Long,
    interval: Long
) :
    CountDownTimer(milisInFuture, interval) {
    override fun onTick(milisUntilFinished: Long) {
        // Whole hours are dropped: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so
        // "02:05", while 3725000 ms gives 62 - 60 = 2 minutes and also "02:05".
        val hms = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(milisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(milisUntilFinished)
            ),
            TimeUnit.MILLISECONDS.toSeconds(milisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(milisUntilFinished)
            )
        )

        activity.findViewById<CustomTextView>(R.id.txt_resend_timer).setText(hms)
    }

    override fun onFinish() {
        activity.countDownTimer = null
        activity.findViewById<CustomTextView>(R.id.txt_resend).isEnabled = true
        activity.findViewById<CustomTextView>(R.id.txt_resend_timer).visibility = View.INVISIBLE
        activity.findViewById<CustomTextView>(R.id.txt_resend).setTextColor(
            Color.parseColor(
                "#1d91e2"
            )
        )
    }
}
