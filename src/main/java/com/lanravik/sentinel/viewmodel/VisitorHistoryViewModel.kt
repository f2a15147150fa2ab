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
import com.lanravik.sentinel.ui.helper.VisitorLogByDateSource
import kotlinx.coroutines.launch

/**
 * Normal visitors' history: the default pager, and a filtered pager rebuilt on each query whose
 * rows go to visitorLogs.
 */
class VisitorHistoryViewModel(
    val defaultPaging: PagingController<VisitorLogResult>,
    private val repository: VisitorLogRepository
) : RepositoryViewModel(repository) {

    var customPaging: PagingController<VisitorLogResult>? = null

    /**
     * The pager the list follows: the filtered one while a filter applies, else the default one.
     */
    val listing: PagingController<VisitorLogResult> get() = customPaging ?: defaultPaging
    val historyPager: PagingController<VisitorLogResult> get() = listing

    val visitorLogs = MutableLiveData<List<VisitorLogResult>>(listOf())
    val visitorLogsView: LiveData<List<VisitorLogResult>> = visitorLogs

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingState
    val stateLiveData: LiveData<Boolean> = loadingState
    /** Whether a filter applies: the default pager's pages go to the list only while it is false. */
    val historyUpdates: LiveData<Boolean> = loadingState

    private val dataObserver = Observer<PageData<VisitorLogResult>> { visitorLogs.postValue(it.getItems()) }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not tied to a lifecycle, so the filtered pager's observer is removed
        // here.
        customPaging?.state?.removeObserver(dataObserver)
    }

    /**
     * The text comes from search and the type is always NORMAL; the rest comes from data.
     */
    fun applyFilteredQuery(data: VisitorLogRequest, search: String?) {
        viewModelScope.launch {
            defaultPaging.clearItems()
            customPaging?.state?.removeObserver(dataObserver)
            val newPager = PagingController(
                VisitorLogByDateSource(
                    repository,
                    VisitorLogRequest(
                        "1", search, data.fromDate, data.toDate, "NORMAL",
                        data.blockId, data.unitId, data.isVehicleLog
                    )
                )
            )
            newPager.state.observeForever(dataObserver)
            customPaging = newPager
            loadingState.postValue(true)
        }
    }

    /**
     * Drops the filter and reloads the default pager.
     */
    fun reload() {
        viewModelScope.launch {
            customPaging?.state?.removeObserver(dataObserver)
            customPaging = null
            visitorLogs.postValue(listOf())
            defaultPaging.refresh()
            loadingState.postValue(false)
        }
    }
}
