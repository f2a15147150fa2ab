/*
 * Loads guard patrolling routes page by page, appending each page to the shared routes list and
 * publishing it through routesData. The first page loads on creation, and later calls fetch the
 * next page. Passing reset = true starts again from page 1, for example for a new searchTerm. The
 * loading flag keeps a second request from starting while one is running.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.GuardPatrollingRoutesRows
import com.lanravik.sentinel.repository.GuardPatrollingRoutesRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class GuardPatrollingRoutesViewModel (private val repository: GuardPatrollingRoutesRepository) : RepositoryViewModel(repository) {

    var routes = ArrayList<GuardPatrollingRoutesRows>()
    /**
     * Starts out holding the routes list itself, and every update posts that same list instance.
     */
    private val routesData = MutableLiveData<List<GuardPatrollingRoutesRows>>(routes)
    val routesView: MutableLiveData<List<GuardPatrollingRoutesRows>> = routesData

    private val loading = MutableLiveData(false)
    val loadingState = loading

    var page = 1
    var endReached = false
    val searchTerm = MutableLiveData("")
    var selectedPosition = -1
    private var routesJob: Job? = null

    init {
        getAllPatrollingRoutes()


    }

    fun getAllPatrollingRoutes(reset: Boolean = false) {
        // A new search starts again from page 1 with an empty list.
        if (reset) {
            routesJob?.cancel()
            loading.value = false
            page = 1
            routes.clear()
            endReached = false
        }
        // A call made while loading does nothing, which is why reset sets loading to false before
        // this check.
        if (loadingState.value == false){
            routesJob = viewModelScope.launch {
                loading.value = true
                System.out.println("Hello Search Term: ${searchTerm.value}")
                // A blank or null search term is sent as null.
                val apiResponse = repository.getRouteList(page = page.toString(), searchTerm = if (!searchTerm.value.isNullOrBlank()) searchTerm.value else null)
                // Throws if a reset cancelled this job during the request, so a stale page is not
                // added to the cleared list.
                ensureActive()
                apiResponse?.data?.guardPatrollingRoutes?.rows?.let { rows ->
                    routes.addAll(rows)
                    // page advances only after rows arrive, so a null response makes the next call
                    // ask for the same page again.
                    if (rows.isNotEmpty()){
                        page++
                    }
                    else {
                        endReached = true
                    }
                    routesData.postValue(routes)
                }

                loading.value = false

            }
        }
    }


}
