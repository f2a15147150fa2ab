/*
 * Fetches the visitor-unit association for one visitor log through InsideVisitorListRepository and
 * publishes it in visitorUnitAssociation. Meanwhile _searchState reports progress: it is set true
 * before the request and false after it.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel
import com.lanravik.sentinel.repository.InsideVisitorListRepository
import com.lanravik.sentinel.state.SearchState
import kotlinx.coroutines.launch

class AllDetailsViewModel(private val repo: InsideVisitorListRepository) :
    RepositoryViewModel(repo) {
    private val _searchState = MutableLiveData(SearchState())
    val searchStateView = _searchState
    private val _visitorUnitAssociation = MutableLiveData(
        WithAndWithoutVehicleVisitorModel.GetVisitorUnitAssociationResponse()
    )
    val visitorUnitAssociation get() = _visitorUnitAssociation
    fun searchAllDetails(visitorLogId: String?) {
        viewModelScope.launch {
            _searchState.postValue(SearchState(isSearchOnProgress = true))
            val response = repo.getVisitorUnitAssociation(visitorLogId)
            // A null response or null data leaves the previous association in place, and only the
            // progress flag changes.
            response?.data?.let {
                _visitorUnitAssociation.postValue(it)
            }
            _searchState.postValue(SearchState(isSearchOnProgress = false))
        }
    }
}
