/*
 * Checks username and password input, calls the login repository, and copies the returned token,
 * user profile, state, property name and call-masking flag into AuthPref and UserPref. It then
 * emits a login event carrying the response's success flag. The loading LiveData is set true
 * before the request and false after it completes.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.AuthPref
import com.lanravik.network.UserPref
import com.lanravik.network.model.LoginModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.repository.LoginRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.LoginErrorState
import com.lanravik.sentinel.state.LoginState
import kotlinx.coroutines.launch
import com.lanravik.sentinel.util.emailRegex

class LoginViewModel(
    private val repository: LoginRepository
) : RepositoryViewModel(repository) {
    private val _loginEvent = MutableLiveData<Event<Boolean?>>()
    val loginEvent: LiveData<Event<Boolean?>> get() = _loginEvent

    val state = MutableLiveData(LoginState())

    val errorState = MutableLiveData(LoginErrorState())

    val loading = MutableLiveData(false)

    fun onClickLogin() {
        val currentState = state.value ?: return
        // Checks run in order: empty username, username not matching emailRegex, empty password.
        // Only the first failure is reported; valid input yields a null error state.
        val (newErrorState, hasNoError) = when {
            currentState.userName.isEmpty() -> LoginErrorState(userNameError = R.string.errorLoginUserName) to false
            !currentState.userName.matches(emailRegex)
                -> LoginErrorState(userNameError = R.string.errorLoginUserMail) to false

            currentState.password.isEmpty() -> LoginErrorState(passwordError = R.string.errorLoginPassword) to false
            else -> null to true
        }
        // A null value here clears any field errors shown earlier.
        errorState.value = newErrorState

        if (hasNoError) {
            // postValue queues the update, so observers see true once the main thread handles it,
            // not synchronously.
            loading.postValue(true)
            viewModelScope.launch {
                val response = repository.login(
                    LoginModel.Request(
                        state.value?.userName,
                        state.value?.password
                    )
                )
                // A null response writes no preferences and emits no login event; only loading is
                // reset.
                response?.let {
                    (it.data as LoginModel.Response?)?.accessToken?.let { it1 ->
                        AuthPref.authToken = it1
                    }

                    (it.data as LoginModel.Response?)?.user?.let { it1 ->
                        UserPref.userId = it1.id ?: 0
                        // Missing user fields are stored as 0 or an empty string, replacing
                        // whatever was saved before.
                        UserPref.userName = it1.userName ?: ""
                        UserPref.propertyId = it1.propertyId ?: 0
                        UserPref.lastLogin = it1.lastLogin ?: ""
                        UserPref.gateContactNumber = it1.gateContactNumber ?: ""
                        UserPref.gateNumber = it1.gateNumber ?: ""
                        UserPref.password = it1.passwordBeforeDecrypt ?: ""
                    }
                    (it.data as LoginModel.Response?)?.state?.let { it1 ->
                        AuthPref.localState = it1
                    }
                    (it.data as LoginModel.Response?)?.propertyName?.let { it1 ->
                        AuthPref.propertyName = it1
                    }
                    (it.data as LoginModel.Response?)?.featureSettings?.let { it1 ->
                        it1.callMaskingEnabled?.let {
                            // The flag is written only when the response includes it; otherwise
                            // the stored value stays.
                            UserPref.callMaskEnabled = it
                        }
                    }
                    // Preferences above are written whenever the fields are present, independent
                    // of status. The event itself may carry null when status is missing.
                    _loginEvent.value = (Event(it.status?.isSuccess))
                }
                // Runs after a null or non-null response alike.
                loading.postValue(false)
            }
        }
    }
}
