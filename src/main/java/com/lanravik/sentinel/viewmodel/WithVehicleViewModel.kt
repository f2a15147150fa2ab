package com.lanravik.sentinel.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.VisitorDetails
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel
import com.lanravik.paging.PagingController
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.repository.InsideVisitorListRepository
import com.lanravik.sentinel.state.Event
import kotlinx.coroutines.launch

/**
 * The visitors inside who came with a vehicle. The pager pages through the whole list; a phone
 * query or a vehicle filter replaces its items with the first page of matches.
 */
class WithVehicleViewModel(
    @JvmField val visitorPager: PagingController<VisitorDetails>,
    private val repository: InsideVisitorListRepository
) : RepositoryViewModel(repository) {

    val query = ObservableField<String>()
    var mUnitId: String? = null
    val messageEvents = MutableLiveData<Event<String>>()
    val visitorEvents = MutableLiveData<Event<VisitorDetails>>()

    fun onVisitorClick(details: VisitorDetails?) {
        details?.let { visitorEvents.value = Event(it) }
    }

    /**
     * Reloads the whole list when neither the query nor the filter holds text, else searches.
     */
    fun refreshLogs() {
        val number = query.get().orEmpty().trim()
        val unit = mUnitId.orEmpty()
        if (number.isEmpty() && unit.isEmpty()) {
            visitorPager.refresh()
        } else {
            searchVisitor(number, unit)
        }
    }

    fun searchVisitor(number: String, unit: String) {
        visitorPager.source.setState(PagingState.Loading)
        viewModelScope.launch {
            // A null response keeps the current items; the repository has posted its error.
            repository.getAllInsideVisitor(
                1,
                WithAndWithoutVehicleVisitorModel.SearchField(
                    phoneNumber = number.ifEmpty { null },
                    vehicleNo = unit.ifEmpty { null }
                )
            )?.data?.results?.rows?.let {
                visitorPager.clearItems()
                visitorPager.appendItems(it)
                if (it.isEmpty()) messageEvents.value = Event("No visitor found")
            }
            visitorPager.source.setState(PagingState.Idle)
        }
    }
}
