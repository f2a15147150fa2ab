/*
 * Loads one route's checkpoints from the view model's init, so the request starts as soon as the
 * view model is created and runs in viewModelScope, which cancels it with the view model.
 * searchStateLive brackets the call with a busy flag, and checkPointsLive starts as an empty list
 * and is replaced only on success. Failures become one-shot message events.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.Result
import com.lanravik.network.model.CheckPointDetails
import com.lanravik.sentinel.repository.GuardPatrollingRoutesRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.SearchState
import kotlinx.coroutines.launch

/**
 * The checkpoints assigned to one patrolling route, loaded once when the view model is created.
 */
class CheckPointsViewModel(
    private val repo: GuardPatrollingRoutesRepository,
    private val routeId: Int
) : RepositoryViewModel(repo) {

    private val checkPoints = MutableLiveData<List<CheckPointDetails>>(emptyList())
    val checkPointsLive: LiveData<List<CheckPointDetails>> get() = checkPoints

    private val messageEvent = MutableLiveData<Event<String>>()
    val messageEventLive: LiveData<Event<String>> get() = messageEvent

    private val searchState = MutableLiveData(SearchState())
    val searchStateLive: LiveData<SearchState> get() = searchState

    init {
        viewModelScope.launch {
            searchState.postValue(SearchState(true))
            val response = repo.request.getCheckPointsList(routeId.toString())
            // A success whose results are null leaves the previous list, which is empty at first;
            // an error whose exception has no message posts an empty string.
            when (response) {
                is Result.Success -> response.data?.data?.results?.let { checkPoints.value = it }
                is Result.Error -> messageEvent.postValue(Event(response.exception.localizedMessage ?: ""))
                is Result.Unauthenticated -> messageEvent.postValue(Event(response.message))
            }
            // This runs after every branch, so the busy flag clears on failure as well as on
            // success.
            searchState.postValue(SearchState(false))
        }
    }
}
