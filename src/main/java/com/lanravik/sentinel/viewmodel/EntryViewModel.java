/*
 * Holds entry screen state in LiveData, starting from a new EntryState, with an empty repository
 * array.
 */
package com.lanravik.sentinel.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lanravik.sentinel.state.EntryState;

public final class EntryViewModel extends RepositoryViewModel {
    public final MutableLiveData entryState = new MutableLiveData<>(new EntryState());

    public EntryViewModel() {
        super();
    }
}
