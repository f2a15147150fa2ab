/*
 * Copies the repository's blocks and their units into the local database and exposes dashboard
 * counts as LiveData. The copying starts when the view model is created, while counts load only
 * when getDashboardData is called.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.Block
import com.lanravik.sentinel.db.DatabaseService
import com.lanravik.sentinel.db.model.mapToDb
import com.lanravik.sentinel.db.model.saveToDb
import com.lanravik.sentinel.repository.DashboardRepository
import com.lanravik.sentinel.state.DashboardState
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val repository: DashboardRepository,
    private val database: DatabaseService
) : RepositoryViewModel(repository) {

    /**
     * Null until the init coroutine gets a block list, and it stays null if the response or its
     * data is null, so no unit requests follow.
     */
    var blockList: List<Block>? = null

    val state = MutableLiveData(DashboardState())

    init {
        // Stores the blocks in the database, then fetches and stores the units of each block
        viewModelScope.launch {
            repository.getBlockList()?.data?.let {
                it.blockList?.forEach { block ->
                    database.insertBlocks(
                        saveToDb(
                            block.blockId.toString(),
                            block.blockName,
                            block.propertyId.toString()
                        )
                    )
                }
                blockList = it.blockList
            }

            blockList?.forEach { block ->
                viewModelScope.launch {
                    repository.getUnitList(
                        block.blockId
                    )?.data?.unitList?.forEach {
                        database.insertUnits(it.mapToDb())
                    }
                }
            }
        }
    }

    fun getDashboardData() {
        viewModelScope.launch {
            repository.getDashboardData()?.data?.let {
                // The copy keeps the other DashboardState fields and stores each count as text, so
                // 7 becomes "7", while a null response leaves the state unchanged.
                state.value = state.value?.copy(
                    insideVisitorCount = it.insideVisitorCount.toString(),
                    guardApprovalCount = it.guardApprovalCount.toString(),
                    regularVisitorsInsideCount = it.regularVisitorsInsideCount.toString(),
                    commercialVehicleCount = it.commercialVehicleCount.toString(),
                    preApprovalCount = it.preApprovalCount.toString(),
                )
            }
        }
    }
}
