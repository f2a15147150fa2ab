/*
 * Exposes blocks and their units from the local database as LiveData for a unit picker. It holds
 * the picked units in one of two lists, chosen by selectionType, and maps the block of the first
 * picked unit to a network Block. In init, the block list flow is copied into blockList.
 * findSelectedBlock reads that cached value, so it returns null until the first emission arrives.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.Block
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.db.DatabaseService
import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits
import com.lanravik.sentinel.db.model.BlockEntity
import com.lanravik.sentinel.db.model.UnitEntity
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.UnitErrorState
import com.lanravik.sentinel.state.UnitNavigationState
import com.lanravik.sentinel.state.UnitsState
import com.lanravik.sentinel.ui.adapter.UnitListAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectUnitHolderViewModel(
    val selectionType: UnitListAdapter.SelectionType,
    val visitor: Visitor?,
    private val db: DatabaseService
) : RepositoryViewModel() {

    val blockList = MutableLiveData<List<BlockEntity>?>()
    /**
     * The !! throws at construction if the database returns null here.
     */
    val blockUnits: LiveData<List<BlockAndBlockSpecificUnits>> = db.getBlockSpecificUnits()!!.asLiveData()

    val multipleSelectedUnits = arrayListOf<UnitEntity>()
    val singleSelectedUnits = arrayListOf<UnitEntity>()

    val unitsState = MutableLiveData(UnitsState())
    val errorState = MutableLiveData<UnitErrorState?>()
    val navigationEvent = MutableLiveData<Event<UnitNavigationState?>?>()
    val successEvent = MutableLiveData<Event<Boolean>?>()

    init {
        viewModelScope.launch {
            db.getBlockList().collectLatest { blocks ->
                blockList.postValue(blocks)
            }
        }
    }

    fun findSelectedBlock(): Block? {
        // first() below throws on an empty list, so the list in use must hold at least one unit
        // before this is called.
        val unit = if (selectionType == UnitListAdapter.SelectionType.MULTIPLE_SELECTION) {
            multipleSelectedUnits
        } else {
            singleSelectedUnits
        }
        // The entity's blockId is a string, so the unit's blockId is turned into a string to
        // compare. For example, a unit with blockId 7 matches an entity with blockId "7".
        return blockList.value?.filter { block ->
            block.blockId == unit.first().blockId.toString()
        }?.map {
            Block(
                blockId = it.blockId.toLong(),
                blockName = it.blockName,
                propertyId = it.propertyId?.toLong()
            )
        }?.firstOrNull()
    }

}
