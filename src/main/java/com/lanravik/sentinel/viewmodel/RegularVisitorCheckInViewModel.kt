/*
 * Checks in a regular visitor and reports the outcome through LiveData. The state starts from the
 * given row. visitorCheckIn raises a progress flag, sends the visitor id and the trimmed notes to
 * the repository, and clears the flag once a response arrives. It then publishes a one-shot
 * success Event only when the response carries a visitor log.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.sentinel.repository.RegularVisitorCheckInRepository
import com.lanravik.sentinel.state.CheckInSuccessState
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.RegularVisitorCheckInState
import kotlinx.coroutines.launch

class RegularVisitorCheckInViewModel(
    regularVisitorRow: RegularVisitorRow?, internal val visitorId: String?,
    private val repository: RegularVisitorCheckInRepository,
) : RepositoryViewModel(repository) {

    val state: MutableLiveData<RegularVisitorCheckInState> =
        MutableLiveData(RegularVisitorCheckInState(regularVisitorRow = regularVisitorRow))

    internal val successEvent: MutableLiveData<Event<CheckInSuccessState>> = MutableLiveData()
    /**
     * Same object as successEvent, so observers of either one see every posted event.
     */
    val successEventLiveData: MutableLiveData<Event<CheckInSuccessState>> = successEvent

    fun visitorCheckIn() {
        state.value = state.value?.copy(isCheckInOnProgress = true)

        viewModelScope.launch {
            val notes = state.value?.notes?.trim()
            val response = repository.regularVisitorCheckIn(visitorId, notes)
            state.value = state.value?.copy(isCheckInOnProgress = false)
            // A null response or a missing log ends here, with only the progress flag reset.
            if (response?.data?.visitorLog == null) return@launch

            successEvent.value = Event(
                CheckInSuccessState(
                    response.data!!.visitorLog!!, response.status?.isSuccess, response.status?.message
                )
            )
        }
    }
}
