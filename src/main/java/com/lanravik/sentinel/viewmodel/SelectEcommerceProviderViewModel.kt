/*
 * Loads the ecommerce provider list from the repository once, when the view model is created, and
 * stores it in state. After that it clears the in-progress flag. Choosing a provider waits 600 ms,
 * then emits a one-shot event with a copy of the visitor that has that provider set as the
 * selected company.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.EcommerceListResponse
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.repository.EcommerceProviderRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.SelectEcommerceProviderState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectEcommerceProviderViewModel(
    private val visitor: Visitor?,
    private val repo: EcommerceProviderRepository,
) : RepositoryViewModel(
    repo
) {

    val state = MutableLiveData(SelectEcommerceProviderState())
    val visitorEvent = MutableLiveData<Event<Visitor>>()
    val ecommerceListEvent = MutableLiveData<Event<List<EcommerceListResponse>>>()


    init {
        viewModelScope.launch {
            repo.getEcommerceProviderList().let { response ->
                val model = response?.data?.ecommerceList
                model?.let { ecommerceList ->
                    state.value = state.value?.copy(
                        ecomList = ecommerceList
                    )
                }
            }
            // This runs after the list update on every path, even when the response or its list is
            // null, so the loading flag is always cleared.
            state.value = state.value?.copy(
                apiCallOnProgress = false
            )
        }
    }

    fun onClickEcommerceList(ecommerceModel: EcommerceListResponse) {
        viewModelScope.launch {
            delay(600)
            // No event is sent when visitor is null.
            visitor?.copy(selectedCompany = ecommerceModel)?.let {
                visitorEvent.value = Event(it)
            }
        }
    }
}
