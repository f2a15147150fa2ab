package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.VisitorDetails
import com.lanravik.sentinel.repository.VisitorCheckOutRepository
import com.lanravik.sentinel.state.VisitorCheckOutState
import kotlinx.coroutines.launch

/**
 * Checks one visitor out of the inside list. The notes are typed into state through the binding.
 */
class VisitorCheckOutViewModel(
    visitorDetails: VisitorDetails,
    private val repo: VisitorCheckOutRepository
) : RepositoryViewModel(repo) {

    val state: MutableLiveData<VisitorCheckOutState> =
        MutableLiveData(VisitorCheckOutState(visitorDetails))

    val loading = MutableLiveData(false)

    val checkOutSuccess = MutableLiveData(false)

    fun checkOut() {
        val details = state.value?.visitorDetails ?: return
        // A log without an id cannot be checked out.
        val id = details.id ?: return
        viewModelScope.launch {
            loading.value = true
            val response = repo.visitorCheckOut(id, details.visitorType, state.value?.notes?.trim())
            loading.value = false
            // A failed call leaves the visitor on this screen; the repository has posted its error.
            if (response?.status?.isSuccess == true) checkOutSuccess.value = true
        }
    }
}
