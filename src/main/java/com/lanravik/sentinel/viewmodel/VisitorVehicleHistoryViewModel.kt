package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.VisitorLogModel.VisitorLogRequest
import com.lanravik.network.model.VisitorLogModel.VisitorLogResult
import com.lanravik.paging.PageData
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.repository.VisitorLogRepository
import com.lanravik.sentinel.ui.helper.VehicleLogSource
import kotlinx.coroutines.launch

/**
 * Visitors who came with a vehicle: the default pager, and a filtered pager rebuilt on each query
 * whose rows go to visitorLogsView.
 */
class VisitorVehicleHistoryViewModel(
    val historyPager: PagingController<VisitorLogResult>,
    private val repository: VisitorLogRepository
) : RepositoryViewModel(repository) {

    var filteredPager: PagingController<VisitorLogResult>? = null

    var searchQuery: String? = null

    private val visitorLogs = MutableLiveData<List<VisitorLogResult>>(listOf())
    val visitorLogsView: LiveData<List<VisitorLogResult>> = visitorLogs

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingState

    private val dataObserver = Observer<PageData<VisitorLogResult>> { visitorLogs.postValue(it.getItems()) }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not tied to a lifecycle, so the filtered pager's observer is removed
        // here.
        filteredPager?.state?.removeObserver(dataObserver)
    }

    /**
     * Queries the vehicle logs with the filters of request and the current searchQuery.
     */
    fun runFilteredQuery(request: VisitorLogRequest) {
        viewModelScope.launch {
            historyPager.clearItems()
            filteredPager?.state?.removeObserver(dataObserver)
            val newPager = PagingController(
                VehicleLogSource(repository, request.copy(page = "1", search = searchQuery))
            )
            newPager.state.observeForever(dataObserver)
            filteredPager = newPager
            loadingState.postValue(true)
        }
    }
}
