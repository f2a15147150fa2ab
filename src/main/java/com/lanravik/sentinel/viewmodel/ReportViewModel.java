/*
 * Holds report screen state in LiveData, starting from a new ReportState, with an empty repository
 * array.
 */
package com.lanravik.sentinel.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lanravik.sentinel.state.ReportState;

public final class ReportViewModel extends RepositoryViewModel {
    public final MutableLiveData<ReportState> reportState = new MutableLiveData<>(new ReportState());

    public ReportViewModel() {
        super();
    }
}
