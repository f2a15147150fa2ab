/*
 * Room data-access implementation that stores, renames, deletes and observes rows of the `block`
 * table, each row holding three string columns. Every write method runs its SQL on Room's
 * coroutine executor inside an explicit transaction and returns through the caller's
 * `Continuation`, so callers suspend until the write commits. The insert goes through an insertion
 * adapter. The rename and the two deletes reuse shared prepared statements, which must be
 * acquired, bound, executed and then released. `getBlockList` returns a `Flow` that re-reads the
 * whole table whenever Room reports the `block` table as changed.
 */
package com.lanravik.sentinel.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanravik.sentinel.db.model.BlockEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class BlockDao_Impl implements BlockDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<BlockEntity> __insertionAdapterOfBlockEntity;
    /**
     * Clears the whole table, while `_1` below deletes a single id; the suffix separates the two
     * `deleteBlocks` overloads.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBlocks;
    private final SharedSQLiteStatement __preparedStmtOfDeleteBlocks_1;
    private final SharedSQLiteStatement __preparedStmtOfUpdateBlockName;

    /**
     * Empty because every column maps straight to a `String` and needs no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public BlockDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // With `INSERT OR REPLACE`, a row that conflicts on a unique constraint is replaced
        // instead of making the insert fail.
        this.__insertionAdapterOfBlockEntity = new EntityInsertionAdapter<BlockEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `block` (`id`,`block_name`,`property_id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BlockEntity value) {
                // Binding indexes are 1-based and follow the column list order `id`, `block_name`,
                // `property_id`; a null property binds SQL NULL rather than throwing.
                if (value.getBlockId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBlockId());
                }
                if (value.getBlockName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBlockName());
                }
                if (value.getPropertyId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPropertyId());
                }
            }
        };
        // Shared statements are compiled once and reused, so each call must `acquire` one and
        // `release` it afterwards, and must rebind every argument before executing.
        this.__preparedStmtOfUpdateBlockName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE block SET block_name = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteBlocks = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM block";
            }
        };
        this.__preparedStmtOfDeleteBlocks_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM block WHERE id = ?";
            }
        };
    }

    @Override
    public Object insertBlocks(final BlockEntity blocks, Continuation<? super Unit> continuation) {
        // `true` asks Room to run the callable in a transaction context; the method suspends until
        // the callable returns `Unit`.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // `endTransaction` commits only if `setTransactionSuccessful` ran first; if
                // `insert` throws, the `finally` ends the transaction uncommitted and the changes
                // are rolled back.
                BlockDao_Impl.this.__db.beginTransaction();
                try {
                    BlockDao_Impl.this.__insertionAdapterOfBlockEntity.insert(blocks);
                    BlockDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BlockDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateBlockName(final String newName, final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = BlockDao_Impl.this.__preparedStmtOfUpdateBlockName.acquire();
                String nameArg = newName;
                // A null `newName` stores NULL in `block_name`. A null `id` binds NULL, and `id =
                // NULL` is never true in SQL, so no row is updated.
                if (nameArg == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, nameArg);
                }
                String idArg = id;
                if (idArg == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, idArg);
                }
                BlockDao_Impl.this.__db.beginTransaction();
                try {
                    // The affected-row count is discarded, so renaming an id that does not exist
                    // completes without any error.
                    statement.executeUpdateDelete();
                    BlockDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BlockDao_Impl.this.__db.endTransaction();
                    // The release sits in the `finally` after `endTransaction`, so the statement
                    // goes back for reuse even when the update throws.
                    BlockDao_Impl.this.__preparedStmtOfUpdateBlockName.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteBlocks(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // There is no WHERE clause and nothing to bind, so this removes every row in the
                // table.
                SupportSQLiteStatement statement = BlockDao_Impl.this.__preparedStmtOfDeleteBlocks.acquire();
                BlockDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    BlockDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BlockDao_Impl.this.__db.endTransaction();
                    BlockDao_Impl.this.__preparedStmtOfDeleteBlocks.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteBlocks(final String blockId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = BlockDao_Impl.this.__preparedStmtOfDeleteBlocks_1.acquire();
                String idArg = blockId;
                // A null `blockId` makes the condition `id = NULL`, which matches no row, so
                // nothing is deleted.
                if (idArg == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, idArg);
                }
                BlockDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    BlockDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BlockDao_Impl.this.__db.endTransaction();
                    BlockDao_Impl.this.__preparedStmtOfDeleteBlocks_1.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<BlockEntity>> getBlockList() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM block", 0);
        // `false` means the read runs outside a transaction. Listing "block" makes the flow run
        // `call` again and emit a fresh list after each invalidation of that table.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"block"}, new Callable<List<BlockEntity>>() {
            // Releases the shared query once this callable is garbage collected.
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<BlockEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(BlockDao_Impl.this.__db, query, false, null);
                try {
                    // Columns are looked up by name, so the column order returned by `SELECT *`
                    // does not matter; a missing column throws instead of reading the wrong data.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "block_name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "property_id");
                    // The list is sized from the row count up front, so an empty table yields an
                    // empty list rather than null.
                    ArrayList<BlockEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The constructor arguments come in the order id, name, property id, and
                        // any NULL column becomes a null field.
                        arrayList.add(new BlockEntity(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed on both normal return and exception, so a failure while
                    // mapping rows does not leave it open.
                    cursor.close();
                }
            }
        });
    }
}
