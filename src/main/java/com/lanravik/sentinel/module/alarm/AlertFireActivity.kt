/*
 * Plays an alarm sound and shows a full-screen, non-cancelable dialog for an incoming alert whose
 * title contains "Attention!", using the alert text passed in the intent extras. One MediaPlayer
 * is held in mediaPlayer so that either the dialog's OK button or onDestroy can release it. The OK
 * path also clears the field, so onDestroy does not release the same player again. OK then opens
 * DashboardActivity.
 */
package com.lanravik.sentinel.module.alarm

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity

class AlertFireActivity : AppCompatActivity() {
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        showAlert()
    }


    @SuppressLint("InflateParams", "SetTextI18n")
    private fun showAlert() {
        val intent = intent
        val bundle = intent.extras
        // The launching intent must carry extras, because bundle!! throws when there are none. Any
        // other title, or a null one, leaves the activity with no dialog and no sound.
        val title = bundle!!.getString("title")
        val body = bundle.getString("body")
        val unit = bundle.getString("unit")
        val block = bundle.getString("block")

        if (title != null)
            if (title.contains("Attention!")) {
                var mp = MediaPlayer.create(this, R.raw.alarm).also { mediaPlayer = it }

                // A freshly created player is not yet playing, so the start branch is the one
                // taken here.
                if (!mp?.isPlaying!!) {
                    mp.start()
                } else {
                    mp.stop()
                }

                val alertDialog = AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create()
                val v = LayoutInflater.from(this).inflate(R.layout.layout_dialog_fire_alarm, null)

                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Back presses and taps outside the dialog don't dismiss it, so it closes only
                // through the OK button.
                alertDialog.setCancelable(false)
                alertDialog.setView(v)
                alertDialog.show()

                val btnOK = v.findViewById<CustomButton>(R.id.buttonOK)
                val txt_message = v.findViewById<TextView>(R.id.txtMessage)

                // TextUtils.isEmpty treats null and "" alike. With block "A", unit "12" and body
                // "Fire", the text reads "Block-A Flat-12\nFire".
                if (TextUtils.isEmpty(unit)) {
                    txt_message.text = body
                } else {
                    txt_message.text = "Block-$block Flat-$unit\n$body"
                }
                btnOK.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (mp?.isPlaying!!) {
                            mp.stop()
                        }
                        mp?.release()
                        mediaPlayer = null
                        alertDialog.dismiss()
                        val intent = Intent(
                            this@AlertFireActivity.getApplicationContext(),
                            DashboardActivity::class.java
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                })
            }
    }

    override fun onBackPressed() {
        // Back finishes this activity and every activity below it in the task that shares its
        // affinity, instead of returning to one of them.
        finishAffinity()
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
