/*
 * Checks out a regular visitor and tells the screen where to go next. checkOut raises a progress
 * flag, picks the id to send from the flow string, and passes it with the trimmed notes to the
 * repository. It then clears the flag and publishes a one-shot success Event carrying the visitor
 * details, the server message and a navigation flag.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.GatePass
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.network.model.VisitorLog
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.repository.RegularVisitorCheckOutRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.RegularVisitorCheckOutState
import com.lanravik.sentinel.state.RegularVisitorSuccessState
import kotlinx.coroutines.launch

class RegularVisitorCheckOutViewModel(
    internal val flow: String, internal val regularVisitorRow: RegularVisitorRow?,
    internal val visitorLog: VisitorLog?, private val repo: RegularVisitorCheckOutRepository,
    internal val pagedPasses: PagingController<GatePass>,
) : RepositoryViewModel(repo) {

    internal val state: MutableLiveData<RegularVisitorCheckOutState> =
        MutableLiveData(RegularVisitorCheckOutState(regularVisitorRow))

    internal val successEvent: MutableLiveData<Event<RegularVisitorSuccessState>> =
        MutableLiveData()

    internal fun checkOut() {
        viewModelScope.launch {
            state.value = state.value?.copy(checkOutOnProgress = true)

            // The regular visitor list checks out the shown row; other flows use the visitor log
            val id = when (flow) {
                "FROM_REGULAR_VISITOR_LIST_FLOW" -> state.value?.regularVisitorRow?.id
                else -> visitorLog?.id
            }

            val notes = state.value?.notes?.trim()
            // The id may be null because both of its sources are nullable, and it is sent as it
            // is.
            val response = repo.regularVisitorCheckOut(id, notes)
            state.value = state.value?.copy(checkOutOnProgress = false)

            // Without visitor details no event is sent, and the screen only sees the flag cleared.
            if (response?.data?.visitorDetails == null) return@launch
            // Only the exact list flow string keeps its value. Any other flow, such as one that
            // came from a visitor log, maps to the outside flow flag.
            val flowType =
                if (flow == "FROM_REGULAR_VISITOR_LIST_FLOW") "FROM_REGULAR_VISITOR_LIST_FLOW" else "FROM_OUTSIDE_OF_REGULAR_VISITOR_FLOW"
            successEvent.value = Event(
                RegularVisitorSuccessState(
                    visitorDetails = response.data!!.visitorDetails!!,
                    navigationFlag = flowType,
                    message = response.status?.message
                )
            )
        }
    }
}
