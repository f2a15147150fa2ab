/*
 * Keeps two sources of regular-visitor log rows: the injected pager for the unfiltered list, and a
 * per-query filtered pager whose pages are mirrored into visitorLogs. filteredQuery swaps in a new
 * filtered pager and moves the single observer onto it. reset detaches that pager, empties
 * visitorLogs and refreshes the injected pager.
 */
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

class RegularVisitorHistoryViewModel(val pager:PagingController<VisitorLogResult>,private val repository:VisitorLogRepository):
    RepositoryViewModel(repository) {
    /**
     * The filtered pager currently being observed; null before the first filteredQuery and again
     * after reset.
     */
    var pagedList:PagingController<VisitorLogResult>?=null


    /**
     * True once filteredQuery has attached a filtered pager and false after reset, so observers
     * can tell which list is in use.
     */
    val loadingState = MutableLiveData<Boolean>(false)

    val mutableVisitorLogs = MutableLiveData<List<VisitorLogResult>>(listOf())
    val visitorLogs:LiveData<List<VisitorLogResult>> = mutableVisitorLogs




    override fun onCleared() {
        super.onCleared()
        // observeForever is not tied to a lifecycle, so the observer has to be removed here or the
        // pager would keep pushing into this view model after it is gone.
        pagedList?.state?.removeObserver(dataObserver)
    }


    // The filtered pager's rows go to visitorLogs, as a copy so that each page reaches the list.
    private val dataObserver = Observer<PageData<VisitorLogResult>> { mutableVisitorLogs.postValue(it.getItems()) }

    fun filteredQuery(data:VisitorLogRequest,search:String?){
        viewModelScope.launch {

                pager.clearItems()
                // The request always asks for page "1" and type "REGULAR", and takes the search
                // text from the argument rather than from data.
                val newPager= PagingController<VisitorLogResult>(VisitorLogByDateSource(repository,VisitorLogRequest("1",
                    search,
                    data.fromDate, data.toDate, "REGULAR", data.blockId, data.unitId, data.isVehicleLog)))
                // Detaching the previous pager first means only one pager feeds visitorLogs, so
                // late pages from an older query cannot overwrite the new results.
                pagedList?.state?.removeObserver(dataObserver)
                newPager.state.observeForever(dataObserver)
                pagedList=newPager

                loadingState.postValue(true)

        }
    }

    fun reset(){
        viewModelScope.launch {

            pagedList?.state?.removeObserver(dataObserver)
            pagedList=null
            mutableVisitorLogs.postValue(listOf())

            pager.refresh()


           loadingState.postValue(false)

        }
    }

}
