/*
 * Declares the Room queries for the block table. Writes are suspend functions, and getBlockList
 * returns a Flow that Room re-queries whenever the block table changes.
 */
package com.lanravik.sentinel.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.lanravik.sentinel.db.model.BlockEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface BlockDao {
    /**
     * Deletes at most one row, because id is the primary key; an unknown id deletes nothing.
     */
    @Query("DELETE FROM block WHERE id = :blockId")
    suspend fun deleteBlocks(blockId: String)

    @Query("DELETE FROM block")
    suspend fun deleteBlocks()

    @Query("SELECT * FROM block")
    fun getBlockList(): Flow<List<BlockEntity>>

    /**
     * Conflict strategy 1 decides what happens when a row with the same id already exists.
     */
    @Insert(onConflict = 1)
    suspend fun insertBlocks(blockEntity: BlockEntity)

    /**
     * With a null blockId, `id = NULL` is never true in SQL, so no row is updated.
     */
    @Query("UPDATE block SET block_name = :blockName WHERE id = :blockId")
    suspend fun updateBlockName(blockName: String?, blockId: String?)
}
