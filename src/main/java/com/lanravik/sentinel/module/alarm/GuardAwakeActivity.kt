/*
 * Runs a wakefulness check for a guard when the alert title contains "awake Guard": an alarm
 * sounds and a dialog shows a random code that must be typed back within 30 seconds. A correct
 * entry stops the sound, cancels the timer and opens DashboardActivity. If the timer runs out, the
 * sound stops and, when a network is available, the miss is posted with a timestamp through
 * PresenterMissedAlarm using the saved access token. The onSuccessMissedAlarm and
 * onErrorMissedAlarm callbacks both end on DashboardActivity. The OK path, the timer and onDestroy
 * all release the shared awakePlayer through releasePlayer.
 */
package com.lanravik.sentinel.module.alarm

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.gson.JsonObject
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.inter.ICallBackMissedAlarm
import com.lanravik.sentinel.module.alarm.presenter.PresenterMissedAlarm
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class GuardAwakeActivity : AppCompatActivity(), ICallBackMissedAlarm {
    var accessToken: String = ""
    private var awakePlayer: MediaPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // The token is read before showAlert so that missedAlarm, which may run 30 seconds later,
        // has it available.
        accessToken = SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        showAlert()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun showAlert() {
        val intent = intent
        val bundle = intent.extras
        // Extras are required, because bundle!! throws without them. A title lacking "awake Guard"
        // shows nothing.
        val title = bundle!!.getString("title")
        bundle.getString("body")

        if (title != null)
            if (title.contains("awake Guard")) {
                var mp = MediaPlayer.create(this, R.raw.alarm)
                awakePlayer = mp
                if (!mp?.isPlaying!!) {
                    mp.start()
                }

                val alertDialog = AlertDialog.Builder(
                    this,
                    android.R.style.Theme_Light
                ).create()
                val v = LayoutInflater.from(this).inflate(R.layout.layout_dialog_guard_awake, null)

                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                alertDialog.setCancelable(false)
                alertDialog.setView(v)
                alertDialog.show()

                val btnOK = v.findViewById<CustomButton>(R.id.buttonOK)
                val modal_txt_title = v.findViewById<CustomTextView>(R.id.modal_txt_title)
                val txt_timer = v.findViewById<CustomTextView>(R.id.txt_timer)
                val et_result = v.findViewById<CustomEditText>(R.id.et_result)

                val cs = CommonStaticClass()
                // The text set here is the code that the OK handler compares against the typed
                // input.
                modal_txt_title.text = cs.getRandomString(5)
                txt_timer.visibility = View.VISIBLE

                val countDownTimer: CountDownTimer =
                    object : CountDownTimer(30000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // The remaining time is formatted as mm:ss, with minutes taken modulo
                            // hours and seconds modulo minutes, each truncated. For example, 29500
                            // ms gives 0 minutes and 29 seconds, shown as "00:29".
                            val text = String.format(
                                "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                        TimeUnit.HOURS.toMinutes(
                                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                                        ),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                        )
                            )
                            txt_timer.text = text
                        }

                        override fun onFinish() {
                            txt_timer.visibility = View.INVISIBLE
                            // Once the time runs out, the input field can no longer take focus.
                            et_result.isFocusable = false

                            // The player is gone once the activity is destroyed; the timer still
                            // reports the miss.
                            if (awakePlayer?.isPlaying == true) {
                                // The check reads awakePlayer rather than the local mp, because
                                // releasePlayer sets the field to null, so a player that has
                                // already been released is never touched again.
                                mp.stop()
                            }
                            releasePlayer()
                            // Without a network the miss is not reported: only a toast appears,
                            // and no navigation follows.
                            if (Util.isNetworkAvailable(this@GuardAwakeActivity)) {
                                missedAlarm()
                            } else {
                                Toast.makeText(
                                    this@GuardAwakeActivity,
                                    "Please connect with internet",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }
                    }.start()

                btnOK.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // An input of the wrong length gets its own message before any comparison.
                        // The comparison itself is exact and case-sensitive.
                        if (et_result.text.toString().length == 5) {
                            val _editText = et_result.text!!.toString()
                            if (_editText == modal_txt_title.text.toString()) {

                                // Checking awakePlayer != null avoids calling isPlaying on a
                                // player that releasePlayer has already freed, for instance after
                                // the timer has finished.
                                if (awakePlayer != null && mp.isPlaying) {
                                    mp.stop()
                                }
                                releasePlayer()
                                // Cancelling the timer keeps onFinish from reporting a miss after
                                // a correct answer.
                                countDownTimer.cancel()
                                alertDialog.dismiss()

                                val intent = Intent(this@GuardAwakeActivity, DashboardActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)

                            } else {
                                Toast.makeText(this@GuardAwakeActivity, "CAPTCHA is not valid", Toast.LENGTH_SHORT)
                                    .show()
                            }

                        } else {
                            Toast.makeText(this@GuardAwakeActivity, "Required 5 digit CAPTCHA code", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                })

            }
    }


    @SuppressLint("SimpleDateFormat")
    fun missedAlarm() {
        val presenter = PresenterMissedAlarm()
        val jsonObject = JsonObject()
        val date = Date()
        // SimpleDateFormat uses the device's default time zone, so missed_at is local time in
        // 24-hour form.
        val strDateFormat = "yyyy-MM-dd HH:mm:ss"
        val dateFormat = SimpleDateFormat(strDateFormat)
        val formattedDate: String = dateFormat.format(date)
        jsonObject.addProperty("missed_at", formattedDate)
        // The activity is passed both as the context and as the ICallBackMissedAlarm that receives
        // the result.
        presenter.doMissedAlarm(this, jsonObject, accessToken, this)
    }

    override fun onSuccessMissedAlarm() {
        val intent = Intent(this@GuardAwakeActivity, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * An error still ends on the dashboard, after the jsonMessage is shown as a toast.
     */
    override fun onErrorMissedAlarm(jsonMessage: String) {
        Toast.makeText(this@GuardAwakeActivity, jsonMessage, Toast.LENGTH_SHORT).show()
        val intent = Intent(this@GuardAwakeActivity, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
    override fun onBackPressed() {
        // Back finishes this activity and every activity below it with the same affinity, rather
        // than returning to one of them.
        finishAffinity()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Because the field is set to null after release, a second call from OK, onFinish or onDestroy
     * does nothing.
     */
    private fun releasePlayer() {
        awakePlayer?.release()
        awakePlayer = null
    }

}
