/*
 * Holds the current telecom Call for a call screen and acts on it: answering it, rejecting or
 * hanging up, and posting a GsmCall snapshot to callData each time setCall gets a non-null call.
 * setCall has to run first, since acceptCall and endCall do nothing while call is null. A
 * one-second interval observable is built here for the screen to subscribe to, and it emits only
 * once subscribed.
 */
package com.lanravik.sentinel.viewmodel;

import android.os.Build;
import android.telecom.Call;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanravik.sentinel.data.GsmCall;
import com.lanravik.sentinel.data.GsmCallKt;
import com.lanravik.sentinel.service.CallService;

import io.reactivex.internal.operators.observable.ObservableInterval;

import java.util.concurrent.TimeUnit;

public final class CallViewModel extends ViewModel {
    public final String TAG = "CallViewModel";

    public Call call;
    public CallService callService;

    public final MutableLiveData<GsmCall> callData = new MutableLiveData<>();
    public final MutableLiveData<GsmCall> callDataView = callData;

    public final ObservableInterval pollTimer;

    public final MutableLiveData<Boolean> flagState = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> flagData = flagState;

    public final MutableLiveData<Boolean> toggleState = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> toggleData = toggleState;

    public CallViewModel() {
        // Ticks once per second.
        TimeUnit unit = TimeUnit.SECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Initial delay and period are both 1 second on the computation scheduler; taking the max
        // with 0 keeps either from going negative.
        pollTimer = new ObservableInterval(Math.max(0L, 1L), Math.max(0L, 1L), unit, scheduler);
    }

    public final void acceptCall() {
        timber.log.Timber.d(TAG + " acceptCall");
        // Answers with the video state the call already reports, so the call is answered in that
        // mode.
        if (call != null) call.answer(call.getDetails().getVideoState());
    }

    public final void endCall() {
        if (call != null) {
            // A ringing call is rejected without a text reply; a call in any other state is
            // disconnected.
            if (call.getState() == Call.STATE_RINGING) {
                timber.log.Timber.d(TAG + " rejectCall");
                if (call != null) call.reject(false, "");
            } else {
                timber.log.Timber.d(TAG + " disconnectCall");
                if (call != null) call.disconnect();
            }

        }
    }

    public final void setCall(Call call) {
        this.call = call;

        if (call != null) {
            // getContactDisplayName exists from Android 11 (API 30) on, so older versions use the
            // caller display name; postValue lets this run off the main thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                callData.postValue(new GsmCall(GsmCallKt.toGsmCallStatus(call.getState()), (call.getDetails().getHandle() == null ? null : call.getDetails().getHandle().getSchemeSpecificPart()), call.getDetails().getConnectTimeMillis(), call.getDetails().getContactDisplayName()));
            } else {
                callData.postValue(new GsmCall(GsmCallKt.toGsmCallStatus(call.getState()), (call.getDetails().getHandle() == null ? null : call.getDetails().getHandle().getSchemeSpecificPart()), call.getDetails().getConnectTimeMillis(), call.getDetails().getCallerDisplayName()));
            }
        }
    }
}
