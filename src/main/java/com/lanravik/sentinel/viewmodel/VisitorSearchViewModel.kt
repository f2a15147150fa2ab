package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.repository.VisitorSearchRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.VisitorSearchNavigationState
import com.lanravik.sentinel.state.VisitorSearchState
import kotlinx.coroutines.launch

class VisitorSearchViewModel(repository: VisitorSearchRepository) :
    RepositoryViewModel(repository) {
    val repository: VisitorSearchRepository

    val state = MutableLiveData<VisitorSearchState>(VisitorSearchState())
    val navigation = MutableLiveData<Event<VisitorSearchNavigationState>>()

    init {
        this.repository = repository
    }

    /**
     * Stores the number and sets isSearchOnProgress before the lookup starts. A known number
     * leads to the existing visitor's flow, an unknown one (isSuccess false, with a token) to the
     * new visitor's.
     */
    fun findVisitorByMobileNumber(number: String) {
        state.value = state.value?.copy(phoneNumber = number)
        val phoneNumber = state.value?.phoneNumber
        state.value = state.value?.copy(isSearchOnProgress = true)

        viewModelScope.launch {
            val response = repository.findVisitorByMobileNumber(phoneNumber.orEmpty())
            state.value = state.value?.copy(isSearchOnProgress = false)
            // A failed call navigates nowhere; the repository has posted its error.
            response?.data?.result?.let { result ->
                navigation.value = Event(
                    if (response.status?.isSuccess == true && result.visitor != null) {
                        VisitorSearchNavigationState("NAVIGATION_FOR_EXISTING_VISITOR_FLOW", result.visitor)
                    } else {
                        VisitorSearchNavigationState(
                            "NAVIGATION_FOR_NEW_VISITOR_FLOW",
                            Visitor(phoneNumber = phoneNumber, token = result.token)
                        )
                    }
                )
            }
        }

    }

    /**
     * A read-only view of navigation for observers.
     */
    val navigationLiveData: LiveData<Event<VisitorSearchNavigationState>> = navigation
}
