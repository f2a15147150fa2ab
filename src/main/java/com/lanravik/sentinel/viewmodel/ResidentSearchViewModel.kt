/*
 * Looks up a resident by an OTP code and reports the result as one-shot events. These are loading,
 * an error string resource, the found Visitor, and a reset of the OTP text.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.ResidentSearchModel
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.repository.ResidentSearchRepository
import com.lanravik.sentinel.state.Event
import kotlinx.coroutines.launch

class ResidentSearchViewModel(private val repo: ResidentSearchRepository):RepositoryViewModel(repo) {
    val mutableLoading=MutableLiveData<Event<Boolean>>()
    val mutableErrorMessage=MutableLiveData<Event<Int>>()
    val errorMessage:LiveData<Event<Int>> = mutableErrorMessage

    val mutableResident=MutableLiveData<Event<Visitor>>()
    val resident:LiveData<Event<Visitor>> = mutableResident
    val mutableOtpText=MutableLiveData<Event<String>>()

    // Plain values of the loading and OTP-text events, for observers that show every value
    val loading: LiveData<Boolean> = mutableLoading.map { it.peekContent() }
    val otpText: LiveData<String> = mutableOtpText.map { it.peekContent() }



    fun residentSearch(otp:String){
        viewModelScope.launch {
            mutableLoading.value= Event(true)
            val response= repo.residentSearch(ResidentSearchModel.ResidentSearchRequest(otp))
            // Only an explicit false status counts as failure. A null response or status goes to
            // the else branch, which posts nothing when there is no user.
            if(response?.status?.isSuccess==false){
                mutableErrorMessage.postValue(Event(R.string.search_failed))
            }
            else{
                response?.data?.user?.let {
                    mutableResident.value= Event(it)
                }
            }
            // Loading ends and the OTP text is set to empty after every search, whether it
            // succeeded or not.
            mutableLoading.value=Event(false)
            mutableOtpText.value= Event("")
        }
    }

}
