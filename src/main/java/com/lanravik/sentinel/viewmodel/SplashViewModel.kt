package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanravik.network.AuthPref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel() {

    val loggedIn = MutableLiveData<Boolean>()

    init {
        //decide where the next on this screen will be based on userdata
        viewModelScope.launch {
            // Hold the splash for two seconds; loggedIn has no value until then.
            delay(2000)
            // Any non-empty token counts as logged in.
            val isLoggedIn = AuthPref.authToken.isNotEmpty()
            loggedIn.postValue(isLoggedIn)
        }

    }
}
