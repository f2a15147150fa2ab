/*
 * Verifies a regular visitor either by the code held in state or by a visitor id. Both routes go
 * through verify, which rejects a call with neither, toggles loading around the repository call,
 * and reports a found row on verifyEvent for a code or on verifiedRowEvents for an id, or puts the
 * server's message in errorState. countTime starts on creation, restarts on each explicit verify,
 * and is cancelled in onCleared so that no tick outlives the view model.
 */
package com.lanravik.sentinel.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.sentinel.repository.RegularVisitorRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.RegularVisitorVerifyState
import com.lanravik.sentinel.state.VerifyRegularVisitorState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Verifies a regular visitor by code (verifyEvent) or by id (verifiedRowEvents); countTime
 * counts down until the code may be asked for again.
 */
class VerifyRegularVisitorViewModel(
    private val regularVisitorRepository: RegularVisitorRepository
) : RepositoryViewModel(regularVisitorRepository) {

    @JvmField
    val state = MutableLiveData(VerifyRegularVisitorState())

    val errorState = MutableLiveData<String?>()
    val loading = MutableLiveData(false)
    val regularVisitorResult = MutableLiveData<String?>()
    val verifyEvent = MutableLiveData<Event<RegularVisitorVerifyState>>()
    /**
     * Gives a 30-second countdown; time holds whole seconds left, so 29500 ms remaining shows as
     * 29.
     */
    val countTime = CountTime(30)

    /**
     * With no replay or buffer, emit suspends until collectors take the row, and a row emitted
     * while nothing collects is dropped.
     */
    private val verifiedRows = MutableSharedFlow<RegularVisitorRow>()
    val verifiedRowEvents: SharedFlow<RegularVisitorRow> = verifiedRows

    init {
        countTime.start()
    }

    override fun onCleared() {
        super.onCleared()
        countTime.cancel()
    }

    /**
     * Stores the code and verifies it without restarting countTime, unlike the two other entry
     * points.
     */
    fun verifyOTP(otp: String) {
        state.value = state.value?.copy(verificationCode = otp)
        verify(otp, null)
    }

    fun verifyRegularVisitor() {
        countTime.start()
        verify(state.value?.verificationCode, null)
    }

    fun verifyParticularRegularVisitor(regularVisitorId: String) {
        countTime.start()
        verify(null, regularVisitorId)
    }

    private fun verify(code: String?, regularVisitorId: String?) {
        // An empty code with no id stops here; an id alone is enough, so
        // verifyParticularRegularVisitor never reaches this message.
        if (code.isNullOrEmpty() && regularVisitorId == null) {
            errorState.value = "Please enter the verification code."
            return
        }
        viewModelScope.launch {
            loading.value = true
            val response = regularVisitorRepository.verifyRegularVisitor(code, regularVisitorId)
            loading.value = false
            val row = response?.data?.data?.regularVisitorRow
            if (row != null) {
                regularVisitorResult.value = response.status?.message
                // A code checks the visitor in, or out while a visit is open; a visitor picked
                // from the list opens for editing.
                val log = response.data?.data?.visitorLog
                // The branch depends on how verify was called, not on the response: any id sends
                // the row to the flow instead of verifyEvent.
                if (regularVisitorId != null) verifiedRows.emit(row)
                else verifyEvent.value = Event(RegularVisitorVerifyState(row, if (log == null) "EVENT_NAVIGATE_TO_CHECK_IN" else "", code, log))
            } else {
                response?.status?.message?.let { errorState.value = it }
            }
        }
    }

    /**
     * Seconds left in time on every tick, and finish once the count is over.
     */
    class CountTime(private val seconds: Long) {
        val time = MutableLiveData<Long>()
        val finish = MutableLiveData<Boolean>()
        private var timer: CountDownTimer? = null

        fun start() {
            // Cancelling first means a second start restarts the count from the full length
            // instead of running two timers side by side.
            timer?.cancel()
            timer = object : CountDownTimer(seconds * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    time.value = millisUntilFinished / 1000
                }

                override fun onFinish() {
                    finish.value = true
                }
            }.start()
        }

        fun cancel() {
            timer?.cancel()
        }
    }
}
