/*
 * Keeps the list of visitors inside without a vehicle in pager, and reloads it whenever mQuery
 * changes, through a callback registered in init and removed in onCleared. A blank query refreshes
 * the pager. Any other query starts one search job that fetches page 1 for that phone number,
 * replaces the pager's items and returns its source to Idle. A new change cancels the running
 * search, so rows from an older query do not replace newer ones.
 */
package com.lanravik.sentinel.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.VisitorDetails
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel
import com.lanravik.paging.PagingController
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.repository.InsideVisitorListRepository
import com.lanravik.sentinel.state.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The visitors inside who came without a vehicle. Setting mQuery reloads the list: the whole list
 * for a blank query, else the first page of matches for that phone number.
 */
class WithoutVehicleViewModel(
    val pager: PagingController<VisitorDetails>,
    private val repository: InsideVisitorListRepository
) : RepositoryViewModel(repository) {

    val mQuery = ObservableField<String>()
    val messageEvent = MutableLiveData<Event<String>>()
    val selectedVisitor = MutableLiveData<Event<VisitorDetails>>()

    /**
     * The running phone search, kept so that the next refreshLogs can cancel it.
     */
    private var searchJob: Job? = null

    private val queryCallback = object : Observable.OnPropertyChangedCallback() {
        // ObservableField notifies only when set changes the value, so setting the same query
        // again does not reload.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            refreshLogs()
        }
    }

    init {
        mQuery.addOnPropertyChangedCallback(queryCallback)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the callback so that mQuery no longer calls into this cleared viewmodel.
        mQuery.removeOnPropertyChangedCallback(queryCallback)
    }

    fun onVisitorClick(details: VisitorDetails?) {
        details?.let { selectedVisitor.value = Event(it) }
    }

    fun refreshLogs() {
        // Cancels the previous search even when the new query is blank.
        searchJob?.cancel()
        val number = mQuery.get().orEmpty().trim()
        if (number.isEmpty()) {
            pager.refresh()
            return
        }
        pager.source.setState(PagingState.Loading)
        searchJob = viewModelScope.launch {
            // A null response keeps the current items; the repository has posted its error.
            val rows = repository.getAllInsideVisitor(
                1,
                WithAndWithoutVehicleVisitorModel.SearchField(phoneNumber = number)
            )?.data?.results?.rows
            // If a newer refreshLogs cancelled this job during the request, this throws
            // CancellationException, so stale rows are dropped and the newer call sets the state.
            ensureActive()
            rows?.let {
                pager.clearItems()
                pager.appendItems(it)
                if (it.isEmpty()) messageEvent.value = Event("No visitor found")
            }
            // Also reached when rows is null, leaving the old items in place.
            pager.source.setState(PagingState.Idle)
        }
    }
}
