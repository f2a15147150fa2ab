/*
 * Runs approval actions, phone-number searches and call-masking lookups in viewModelScope, sending
 * results to the shared pager or to LiveData events. authorizeUser removes the approved entry from
 * the pager. searchVisitor replaces the pager contents with page 1 of results for searchQuery.
 * getKnowlarityNumber publishes the number it receives.
 */
package com.lanravik.sentinel.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.CallMaskingModel
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.paging.PagingController
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.R
import com.lanravik.sentinel.repository.GetKnowlarityNumberRepository
import com.lanravik.sentinel.repository.GuardApprovalListRepository
import com.lanravik.sentinel.state.Event
import kotlinx.coroutines.launch

class GuardApprovalListViewModel(
    val pager: PagingController<GuardApprovalModel.GuardApprovalVisitor>,
    val repository: GuardApprovalListRepository,
    val knowlarityRepository:GetKnowlarityNumberRepository
) : RepositoryViewModel(repository) {

    val messageEvent = MutableLiveData<Event<Int>>()
    val knowlarityNumberEvent = MutableLiveData<Event<String>>()
    /**
     * Refers to the same LiveData object as knowlarityNumberEvent, so observers of either one see
     * every posted number.
     */
    val knowlarityNumberData: MutableLiveData<Event<String>> = knowlarityNumberEvent
    /**
     * Read by searchVisitor as the phone number filter, so it must be set before that call.
     */
    var searchQuery = ""

    fun authorizeUser(authType: String, id: Long){
        Log.d("GuardApprovalViewModel", "$id $authType")
        viewModelScope.launch {
            val res  = repository.authorizationUpdate(
                GuardApprovalModel.AuthorizationUpdateRequestModel(
                    authorizationId = id,
                    authorizationType = authType
                )
            )
            // When the response or its data is null, the list is left unchanged.
            res?.data?.let { AuthorizationUpdateResponseModel ->
                Log.d("GuardApprovalViewModel", AuthorizationUpdateResponseModel.toString())
                // Loops over a copy of the items so removeItem can change the pager during the
                // loop; each visitor id is converted to Long to match the id passed in.
                pager.state.value?.items?.toList()?.forEachIndexed { index, guardApprovalVisitor ->
                    if (guardApprovalVisitor.id?.toLong() == id){
                        pager.removeItem(index)
                    }
                }
            }
        }
    }



    fun searchVisitor(){
        pager.source.setState(PagingState.Loading)
        viewModelScope.launch {
            // If the response, its data or its rows are null, the list stays as it was and no
            // message is sent, but the state still returns to Idle below.
            repository.getGuardApprovalList(page = 1, phoneNumber = searchQuery)?.data?.results?.rows?.let {
                if (it.isNotEmpty()){
                    pager.clearItems()
                    pager.appendItems(it)

                    // page 1 is loaded, so paging continues from page 2
                    pager.source.setNextKey(2L)
                }
                else {
                    pager.clearItems()
                    messageEvent.value = Event(R.string.no_visitor_found)
                }
            }

            pager.source.setState(PagingState.Idle)

        }
    }

    fun getKnowlarityNumber(ownerPhoneNumber:String, fromNumber:String){
        viewModelScope.launch {
            knowlarityRepository.getKnowlarityNumber(CallMaskingModel.Request(ownerPhoneNumber, fromNumber))?.let {
                // No value is posted when the response carries no data.
                it.data?.let { data ->
                    knowlarityNumberEvent.postValue(Event(data.knowlarityNumber))
                }
            }
        }
    }
}
