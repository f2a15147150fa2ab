package com.lanravik.sentinel.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanravik.sentinel.db.model.BlockEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Suspending Room DAO for the block table. Only getBlockList is observable.
 */
@Dao
public interface BlockDao {
    /**
     * Overload of deleteBlocks that removes only the row with this id. The other overload empties
     * the table.
     */
    @Query("DELETE FROM block WHERE id = :blockId")
    Object deleteBlocks(String blockId, Continuation<? super Unit> continuation);

    @Query("DELETE FROM block")
    Object deleteBlocks(Continuation<? super Unit> continuation);

    /**
     * The Flow re-queries and emits the whole list each time the block table changes.
     */
    @Query("SELECT * FROM block")
    Flow<List<BlockEntity>> getBlockList();

    /**
     * onConflict 1 is REPLACE, so a block whose id already exists overwrites that row.
     */
    @Insert(onConflict = 1)
    Object insertBlocks(BlockEntity blockEntity, Continuation<? super Unit> continuation);

    /**
     * Arguments are bound by name, not position. If no row has the id, nothing changes.
     */
    @Query("UPDATE block SET block_name = :blockName WHERE id = :blockId")
    Object updateBlockName(String blockName, String blockId, Continuation<? super Unit> continuation);
}
