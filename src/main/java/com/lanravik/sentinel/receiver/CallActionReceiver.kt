/*
 * Receives call-action broadcasts, logs each action and forwards accept or reject to the
 * Koin-injected CallViewModel.
 */
package com.lanravik.sentinel.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanravik.sentinel.viewmodel.CallViewModel
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CallActionReceiver : BroadcastReceiver(), KoinComponent {

    private val tag = "CallActionReceiver"
    private val viewModel: CallViewModel by inject()

    override fun onReceive(context: Context, intent: Intent) {
        AppLogger.log("$tag ${intent.action}")
        // Any action other than these two strings is logged and otherwise ignored.
        if (intent.action == "ACTION_ACCEPT_CALL") {
            viewModel.acceptCall()
        } else if (intent.action == "ACTION_REJECT_CALL") {
            viewModel.endCall()
        }
    }
}
