/*
 * Looks up a visitor by mobile number, keeping the number, the found visitor or a token for the
 * caller to read afterwards.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.repository.AddRegularVisitorRepository
import com.lanravik.sentinel.state.Event
import kotlinx.coroutines.launch

class SearchRegularVisitorViewModel(private val repo: AddRegularVisitorRepository)
    :RepositoryViewModel(repo){

    val mutableLoading=MutableLiveData<Event<Boolean>>()
    val mutableNotFound=MutableLiveData<Event<Boolean>>()

     var foundVisitor: Visitor?=null

    var mobileNo:String=""


    var token:String=""

    fun findByMobile(mobileNo:String){
        this.mobileNo=mobileNo
        viewModelScope.launch {

            mutableLoading.postValue(Event(true))

            val response=repo.findByMobile(AddRegularVisitorModel.FindByMobileRequest(mobileNo))
          // Event(false) is posted when the lookup reports failure. Event(true) is posted
          // otherwise, including when the response is null.
          if(response?.status?.isSuccess==false){
              mutableNotFound.postValue(Event(false))

              // If the response has no token, toString() stores the text "null" rather than an
              // empty string.
              token=response.data?.result?.token.toString()
          }
          else{
              mutableNotFound.postValue(Event(true))
              foundVisitor=response?.data?.result?.visitor
          }

            mutableLoading.postValue(Event(false))

        }
    }

}
