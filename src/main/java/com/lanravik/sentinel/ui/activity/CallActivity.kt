/*
 * A call screen that can show over the lock screen and turn the display on. CallViewModel LiveData
 * sets the selected state of the speaker and mute icons, and the call details go through a
 * dispatcher. Speaker and mute taps flip AudioManager directly, while accept and hang-up go to the
 * view model. The held Disposable is released in onDestroy.
 */
package com.lanravik.sentinel.ui.activity

import android.app.KeyguardManager
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.lanravik.sentinel.R
import com.lanravik.sentinel.viewmodel.CallViewModel
import app.databinding.ImageTextBinding
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallActivity : BaseActivity() {
    internal val TAG = "CallActivity"
    internal lateinit var audioManager: AudioManager
    lateinit var binding: ImageTextBinding
    val viewModel: CallViewModel by viewModel()
    /**
     * It starts as an empty Disposable, so onDestroy can dispose it even when nothing has replaced
     * it.
     */
    internal var disposable: Disposable = Disposables.empty()
    private val maxRetries = 5
    private val retryDelay = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@CallActivity, R.layout.activity_call)
        // API 27 and up use the activity methods and ask the keyguard to dismiss; older versions
        // get the same effect through window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            km.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        // The icons change only when the view model posts a value. The taps below change
        // AudioManager and do not set isSelected themselves.
        viewModel.flagData.observe(this@CallActivity) { isSpeakerOn ->
            binding.speakerOn.isSelected = isSpeakerOn
        }
        viewModel.toggleData.observe(this@CallActivity) { isMuted ->
            binding.avatarImage.isSelected = isMuted
        }
        // ObserverDispatcher kind 0 shows the caller, runs the call timer while ACTIVE and closes
        // the screen shortly after DISCONNECTED. The accept icon shows only while ringing.
        viewModel.callDataView.observe(this@CallActivity, ObserverDispatcher(this@CallActivity, 0))
        // This is assigned before the click listeners are attached, so the lateinit field is set
        // by the time any tap reads it.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        binding.acceptCall.setOnClickListener {
            viewModel.acceptCall()
        }

        binding.avatarImage.setOnClickListener {
            // Each tap reads the current mute state and inverts it; the speaker listener below
            // works the same way.
            audioManager.isMicrophoneMute = !audioManager.isMicrophoneMute
        }
        binding.speakerOn.setOnClickListener {
            audioManager.isSpeakerphoneOn = !audioManager.isSpeakerphoneOn
        }
        // The left image is the hang-up control.
        binding.leftImage.setOnClickListener { viewModel.endCall() }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
