/*
 * Pages the vehicle logs recorded by a guard into the logs LiveData. A search builds a fresh pager
 * over a source for that search, and reset drops it and refreshes the default pager.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.lanravik.network.model.VehicleModel
import com.lanravik.paging.PageData
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.repository.VisitorLogRepository
import com.lanravik.sentinel.ui.helper.VehicleLogsByGuardSource

import kotlinx.coroutines.launch

class VehicleLogsByGuardViewModel(
    val pager: PagingController<VehicleModel.Row>,
    private val visitorLogRepository: VisitorLogRepository
) : RepositoryViewModel(visitorLogRepository) {

    /**
     * Null while no search is active. A search pager is observed forever, so it is detached before
     * it is replaced or dropped.
     */
    var activePager: PagingController<VehicleModel.Row>? = null

    val isLoading = MutableLiveData(false)
    private val logsData = MutableLiveData<List<VehicleModel.Row>>(emptyList())

    val logs = logsData

    // Forwards the rows of the default pager (the fragment observes it) or the active search
    // pager to the logs, as a copy so that each page reaches the list
    val pagerObserver = Observer<PageData<VehicleModel.Row>> { logsData.value = it.getItems() }

    /**
     * Detaches the forever observer so the search pager stops writing into logs.
     */
    override fun onCleared() {
        super.onCleared()
        activePager?.state?.removeObserver(pagerObserver)
    }

    /**
     * Sets isLoading to true here, and only reset sets it back to false.
     */
    fun filteredQuery(search: String) {
        viewModelScope.launch {
            pager.clearItems()
            activePager?.state?.removeObserver(pagerObserver)
            activePager =
                PagingController(VehicleLogsByGuardSource(visitorLogRepository, search)).apply {
                    state.observeForever(pagerObserver)
                }
            isLoading.postValue(true)
        }
    }

    /**
     * Empties the list first so no old search rows remain, then reloads the default pager.
     */
    fun reset() {
        viewModelScope.launch {
            activePager?.state?.removeObserver(pagerObserver)
            activePager = null
            logsData.postValue(emptyList())
            pager.refresh()
            isLoading.postValue(false)
        }
    }


}
