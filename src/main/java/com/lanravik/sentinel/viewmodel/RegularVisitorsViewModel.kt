/*
 * Pages through regular visitors, optionally filtered by phone number, and collects every loaded
 * page into one growing list. findByQuery resets paging and starts a new query, and
 * loadRegularVisitors fetches whatever page pageNumber holds. A generation counter lets a response
 * that arrives after a newer query be dropped.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.Rows
import com.lanravik.sentinel.repository.AddRegularVisitorRepository
import kotlinx.coroutines.launch

class RegularVisitorsViewModel(private val repo: AddRegularVisitorRepository): RepositoryViewModel(repo) {
    var regularVisitors=ArrayList<Rows>()


    /**
     * The LiveData holds the same ArrayList instance as regularVisitors, so each post hands
     * observers the mutated list rather than a snapshot.
     */
    val mutableRegularVisitors=MutableLiveData<List<Rows>>(
        regularVisitors
    )
    val regularVisitorsLiveData:LiveData<List<Rows>> = mutableRegularVisitors

    val mutableLoading=MutableLiveData<Boolean>(false)
    val loading:LiveData<Boolean> = mutableLoading

    var pageNumber=1
    var endReached=false


    val searchTerm=MutableLiveData<String>("")


    /**
     * False until the search box's first (initial) text has been seen.
     */
    var isSearching = false

    /**
     * Incremented by every findByQuery; a load whose captured generation differs when its response
     * arrives is discarded.
     */
    private var queryGeneration = 0

    init {
        loadRegularVisitors()
    }

    /**
     * Starts the list again from page 1 for the given phone number.
     */
    fun findByQuery(query: String) {
        searchTerm.value = query
        queryGeneration++
        regularVisitors.clear()
        pageNumber = 1
        endReached = false
        loadRegularVisitors()
    }

    /**
     * Drops the search and the loaded rows, then loads page 1 again.
     */
    fun clearData() = findByQuery("")



    /**
     * The method itself never checks endReached, so callers should check it before asking for the
     * next page.
     */
    fun loadRegularVisitors(){
        val generation = queryGeneration
        viewModelScope.launch {

                mutableLoading.postValue(true)

                println("Hello Search Term: "+searchTerm.value)
                val response = repo.getAllRegularVisitor(
                    phoneNumber = searchTerm.value.takeIf { !it.isNullOrBlank() },
                    page = pageNumber.toString()
                )
                // A stale response is dropped, so rows from an older search never mix into the
                // list of the current one.
                if (generation != queryGeneration) return@launch

                response?.data?.results?.rows?.let {
                    regularVisitors.addAll(it)

                    // Example: pages 1 and 2 return rows, so pageNumber reaches 3; if page 3 is
                    // empty, endReached becomes true and pageNumber stays 3.
                    if(it.isNotEmpty()){
                        pageNumber++
                    }
                    else{
                        endReached=true
                    }

                    mutableRegularVisitors.postValue(regularVisitors)

                }

            mutableLoading.postValue(false)

        }
    }

}
