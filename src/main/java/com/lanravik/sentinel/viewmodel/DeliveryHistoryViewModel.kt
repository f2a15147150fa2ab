/*
 * Loads delivery log entries page by page for a date range and search text, and exposes them as
 * one list. filteredQuery clears the injected pager and builds a new PagingController over a
 * by-date source, starting at page "1" with the DELIVERY user type. It then moves the shared
 * pagingObserver from the old controller to the new one, and every state change of the current
 * controller is copied into visibleResults. reset detaches the observer, empties the list and
 * refreshes the injected pager. onCleared detaches the observer so the forever-observation ends
 * with the view model.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.paging.PageData
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.repository.VisitorLogRepository
import com.lanravik.sentinel.ui.helper.VisitorLogByDateSource
import kotlinx.coroutines.launch

class DeliveryHistoryViewModel(
    val pager: PagingController<VisitorLogModel.VisitorLogResult>,
    private val repository: VisitorLogRepository
) : RepositoryViewModel(repository) {

    /**
     * The controller currently observed. It is null before the first query and after reset.
     */
    var pagingSource: PagingController<VisitorLogModel.VisitorLogResult>? = null
    private val _loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading
    private val results = MutableLiveData<List<VisitorLogModel.VisitorLogResult>>(emptyList())
    val visibleResults: LiveData<List<VisitorLogModel.VisitorLogResult>> = results

    fun filteredQuery(
        data: VisitorLogModel.VisitorLogRequest,
        search: String?
    ) {
        viewModelScope.launch {
            pager.clearItems()

            // A new controller is built for each query, so the pages of an earlier filter stop
            // reaching results once the observer moves.
            val source = PagingController(
                VisitorLogByDateSource(
                    repository,
                    VisitorLogModel.VisitorLogRequest(
                        page = "1",
                        search = search,
                        fromDate = data.fromDate,
                        toDate = data.toDate,
                        userType = "DELIVERY",
                        blockId = data.blockId,
                        unitId = data.unitId,
                        isVehicleLog = data.isVehicleLog
                    )
                )
            )
            // observeForever has no lifecycle owner, so the observer must be removed from the
            // previous source before switching. Otherwise both sources would post into results.
            pagingSource?.state?.removeObserver(pagingObserver)
            source.state.observeForever(pagingObserver)
            pagingSource = source
            // Set true here and set back to false only by reset.
            _loading.postValue(true)
        }
    }

    /**
     * Initialized during construction, before any call to filteredQuery can use it, even though it
     * is declared below that method.
     */
    private val pagingObserver =
        Observer<PageData<VisitorLogModel.VisitorLogResult>> { results.postValue(it.getItems()) }

    override fun onCleared() {
        super.onCleared()
        pagingSource?.state?.removeObserver(pagingObserver)
    }

    fun reset() {
        viewModelScope.launch {
            pagingSource?.state?.removeObserver(pagingObserver)
            pagingSource = null
            results.postValue(emptyList())
            pager.refresh()
            _loading.postValue(false)
        }
    }
}
