package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
     * Stores the number and sets isLoading before the lookup starts. The view model is passed to
     * the repository along with the number.
     */
    fun findVisitorByMobileNumber(number: String) {
        state.value = state.value?.copy(phoneNumber = number)
        val phoneNumber = state.value?.phoneNumber
        state.value = state.value?.copy(isLoading = true)

        viewModelScope.launch {
            repository.findVisitorByMobileNumber(this@VisitorSearchViewModel, phoneNumber)

        }

    }

    /**
     * A read-only view of navigation for observers.
     */
    val navigationLiveData: LiveData<Event<VisitorSearchNavigationState>> = navigation
}
