/*
 * Loads stored alerts from DatabaseService, filters them by a search term and deletes one or all
 * of them, publishing each result as an AlertsState through alertsState. The private alerts list
 * is shared by every operation and is itself put in the state as its list. A search therefore
 * narrows the set that later deletions act on, until a fetch restores it.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.sentinel.db.DatabaseService
import com.lanravik.sentinel.db.model.AlertsEntity
import com.lanravik.sentinel.state.AlertsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlertsViewModel (private val dataBase: DatabaseService) : RepositoryViewModel() {

    val alertsState = MutableLiveData(AlertsState())

    /**
     * Its contents are replaced in place and never reassigned, so the state keeps pointing at this
     * same list object.
     */
    private val alerts = ArrayList<AlertsEntity>()

    fun fetchAlertList() {
        val currentAlertStateValue = alertsState.value
        // If alertsState holds null, the safe call leaves it null, and the update inside the
        // coroutine then does nothing too.
        alertsState.value = currentAlertStateValue?.copy(isLoading = true)

        viewModelScope.launch {
            alerts.clear()
            alerts.addAll(dataBase.getAlertsList())
            val currentAlertState = alertsState.value
            alertsState.value = currentAlertState?.copy(
                list = alerts,
                isLoading = false
            )

        }
    }


    /**
     * The alerts the last fetch or search left in the state.
     */
    fun filteredList(): List<AlertsEntity>? = alertsState.value?.list

    fun clearList(){
        viewModelScope.launch {
            dataBase.deleteAlertList()
            alerts.clear()
            // This is a fresh AlertsState, not a copy, so its other fields return to their
            // defaults.
            alertsState.postValue(AlertsState( list = alerts))
        }
    }

    fun deleteAlert(visitorId: String) {

        viewModelScope.launch {
            dataBase.deleteAlert(visitorId)
            // Only the first alert with this visitorId is removed; the break ends the loop before
            // the iterator touches the changed list.
            for (visitorAlert in alerts) {
                if (visitorAlert.visitorId == visitorId) {
                    alerts.remove(visitorAlert)
                    break;
                }
            }
            alertsState.postValue(AlertsState(list = alerts))
        }

    }

    fun searchList(searchParam:String ) {
        viewModelScope.launch {
            val currentAlertsState = alertsState.value
            alertsState.value = currentAlertsState?.copy(isLoading = true)

            // The search only runs when there is a state to update
            alertsState.value = alertsState.value?.copy(
                list = withContext(Dispatchers.IO) {
                    var alertList: List<AlertsEntity> = dataBase.getAlertsList()
                    val matches = ArrayList<AlertsEntity>()
                    for (visitorAlert: AlertsEntity in alertList) {
                        // Fields are checked as name, then phone number, then block, and the
                        // else-if chain adds each alert at most once; for example, "smi" matches
                        // John Smith by name. An empty term matches every alert.
                        if ("${visitorAlert.firstName} ${visitorAlert.lastName}".contains(
                                searchParam,
                                ignoreCase = true
                            )
                        ) {
                            matches.add(visitorAlert)
                        } else if (visitorAlert.phoneNumber?.contains(
                                searchParam,
                                ignoreCase = true
                            ) == true
                        ) {
                            matches.add(visitorAlert)
                        } else if (visitorAlert.block?.contains(
                                searchParam,
                                ignoreCase = true
                            ) == true
                        ) {
                            matches.add(visitorAlert)
                        }
                    }
                    matches
                }.let { matches ->
                    alerts.clear()
                    alerts.addAll(matches)
                    alerts
                },
                isLoading = false
            )
        }
    }
}
