/*
 * Implements the suspending unit DAO: inserts, updates and both deletes each run in their own
 * transaction on Room's coroutine executor, using statements built once in the constructor.
 * getUnitList and getBlockSpecificUnits return Room flows that re-run their callable whenever a
 * watched table changes. getBlockSpecificUnits reads the matching block rows, collects their ids
 * as keys of a map, fills that map with a second query over unit by block_id, and then pairs each
 * block with its list. readUnit turns a cursor row into a UnitEntity for both reads, so the two
 * unit column lists must stay in step with it.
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
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits;
import com.lanravik.sentinel.db.model.BlockEntity;
import com.lanravik.sentinel.db.model.UnitEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Room DAO for the unit table. Each write runs in its own transaction. The list reads are flows
 * that re-run whenever their tables change.
 */
public final class UnitDao_Impl implements UnitDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UnitEntity> __insertionAdapterOfUnitEntity;
    /**
     * Deletes a single row by id; the _1 statement below empties the whole table.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUnits;
    private final SharedSQLiteStatement __preparedStmtOfDeleteUnits_1;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUnit;

    /**
     * Returns an empty list because every unit column maps directly to a String, an Integer, a
     * Long or a boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public UnitDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUnitEntity = new EntityInsertionAdapter<UnitEntity>(__db) {
            @Override
            public String createQuery() {
                // Twelve columns in the order bind writes them, from id at 1 to isSelected at 12;
                // the two must change together.
                return "INSERT OR REPLACE INTO `unit` (`id`,`unit_no`,`filled`,`lockdown_status`,`phone_number`,`notification_status`,`approval_status`,`occupancy_status`,`occupancy_count`,`block_id`,`block_name`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UnitEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // The numeric fields are bound with bindLong, so they are stored as SQLite
                    // integers.
                    stmt.bindLong(1, value.getId());
                }
                if (value.getUnitNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUnitNumber());
                }
                if (value.getFilled() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getFilled());
                }
                if (value.getLockdownStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLockdownStatus());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPhoneNumber());
                }
                if (value.getNotificationStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getNotificationStatus());
                }
                if (value.getApprovalStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getApprovalStatus());
                }
                if (value.getOccupancyStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOccupancyStatus());
                }
                if (value.getOccupancyCount() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getOccupancyCount());
                }
                if (value.getBlockId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getBlockId());
                }
                if (value.getBlockName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getBlockName());
                }
                // isSelected has no null branch: true stores 1 and false stores 0.
                stmt.bindLong(12, value.isSelected() ? 1L : 0L);
            }
        };
        this.__preparedStmtOfDeleteUnits = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM unit WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteUnits_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM unit";
            }
        };
        this.__preparedStmtOfUpdateUnit = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Ten placeholders: the nine SET values in order, then the WHERE id.
                return "UPDATE unit SET unit_no = ?, filled = ?, lockdown_status = ?, phone_number = ?, notification_status = ?, approval_status = ?, occupancy_status = ?, occupancy_count = ?, block_id = ? WHERE id =? ";
            }
        };
    }

    @Override
    public Object insertUnits(final UnitEntity unitEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                UnitDao_Impl.this.__db.beginTransaction();
                try {
                    UnitDao_Impl.this.__insertionAdapterOfUnitEntity.insert(unitEntity);
                    UnitDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UnitDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateUnit(final String unitNumber, final String filled, final String lockdownStatus, final String phoneNumber, final String notificationStatus, final String approvalStatus, final String occupancyStatus, final String occupancyCount, final String blockId, final String unitId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = UnitDao_Impl.this.__preparedStmtOfUpdateUnit.acquire();
                // Bind indexes follow the placeholders of the UPDATE, the unit id last.
                String[] args = {unitNumber, filled, lockdownStatus, phoneNumber, notificationStatus, approvalStatus, occupancyStatus, occupancyCount, blockId, unitId};
                // Index i + 1 converts the zero-based array to SQLite's one-based binds, so
                // args[9], the unit id, lands on placeholder 10 in the WHERE. A null argument
                // writes NULL into its column, and a null unitId matches no row.
                for (int i = 0; i < args.length; i++) {
                    if (args[i] == null) {
                        statement.bindNull(i + 1);
                    } else {
                        statement.bindString(i + 1, args[i]);
                    }
                }
                UnitDao_Impl.this.__db.beginTransaction();
                try {
                    // Rows are matched by id only; if no row has that id, nothing changes and no
                    // error is raised.
                    statement.executeUpdateDelete();
                    UnitDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UnitDao_Impl.this.__db.endTransaction();
                    UnitDao_Impl.this.__preparedStmtOfUpdateUnit.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteUnits(final long unitId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = UnitDao_Impl.this.__preparedStmtOfDeleteUnits.acquire();
                // unitId is a primitive long, so there is no null case to bind.
                statement.bindLong(1, unitId);
                UnitDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    UnitDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UnitDao_Impl.this.__db.endTransaction();
                    UnitDao_Impl.this.__preparedStmtOfDeleteUnits.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteUnits(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquire, transaction and release follow the same order as the by-id delete, with
                // no arguments to bind.
                SupportSQLiteStatement statement = UnitDao_Impl.this.__preparedStmtOfDeleteUnits_1.acquire();
                UnitDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    UnitDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UnitDao_Impl.this.__db.endTransaction();
                    UnitDao_Impl.this.__preparedStmtOfDeleteUnits_1.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<UnitEntity>> getUnitList() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM unit", 0);
        // Watching only the unit table means a change to any unit row triggers a full re-query and
        // a new list on the flow.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"unit"}, new Callable<List<UnitEntity>>() {
            @Override
            public void finalize() {
                // The query is reused on every re-run of the flow, so it cannot be released inside
                // call; it returns to the pool only when the callable is finalized.
                query.release();
            }

            @Override
            public List<UnitEntity> call() throws Exception {
                // Each emission opens and closes its own cursor on the same query object.
                Cursor cursor = DBUtil.query(UnitDao_Impl.this.__db, query, false, null);
                try {
                    ArrayList<UnitEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // readUnit looks up the column indexes again for every row.
                        arrayList.add(readUnit(cursor));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<BlockAndBlockSpecificUnits>> getBlockSpecificUnits() {
        // The IN subquery keeps only blocks that at least one unit points to, so a block with no
        // units is absent from the result.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM block WHERE id IN(SELECT DISTINCT(block_id) FROM unit)", 0);
        // @Transaction: the blocks and their units are read in one transaction, and the flow
        // re-runs when either table changes.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"unit", "block"}, new Callable<List<BlockAndBlockSpecificUnits>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<BlockAndBlockSpecificUnits> call() throws Exception {
                // Both the block query and the unit query in the relation fetch run inside this
                // transaction, so they read the same state of the database.
                UnitDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(UnitDao_Impl.this.__db, query, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int blockNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_name");
                        int propertyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "property_id");
                        // Maps each block id to the list of its units. The first pass only creates
                        // empty lists, one per distinct id, which become the keys of the unit
                        // query.
                        HashMap<String, ArrayList<UnitEntity>> unitsByBlock = new HashMap<>();
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(idIndex);
                            if (!unitsByBlock.containsKey(key)) {
                                unitsByBlock.put(key, new ArrayList<UnitEntity>());
                            }
                        }
                        // Rewinds to before the first row; without it the second moveToNext loop
                        // would start past the end and return an empty list.
                        cursor.moveToPosition(-1);
                        // Must run before the second pass, so the lists are already filled when
                        // they are paired with their blocks.
                        __fetchRelationshipunitAsUnitEntity(unitsByBlock);
                        ArrayList<BlockAndBlockSpecificUnits> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            BlockEntity block = new BlockEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(blockNameIndex) ? null : cursor.getString(blockNameIndex), cursor.isNull(propertyIdIndex) ? null : cursor.getString(propertyIdIndex));
                            // Every id was put into the map in the first pass, so this lookup
                            // gives a list, empty if the unit query matched nothing.
                            ArrayList<UnitEntity> units = unitsByBlock.get(cursor.getString(idIndex));
                            arrayList.add(new BlockAndBlockSpecificUnits(block, units));
                        }
                        // Marked successful only after both queries and the pairing have finished;
                        // endTransaction in the outer finally runs either way.
                        UnitDao_Impl.this.__db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    UnitDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Fills each block id's list with the units whose block_id equals it, binding the ids as
     * parameters (in chunks when there are more than SQLite allows in one statement).
     */
    private void __fetchRelationshipunitAsUnitEntity(HashMap<String, ArrayList<UnitEntity>> map) {
        Set<String> keySet = map.keySet();
        // An empty map needs no query and leaves nothing to fill.
        if (keySet.isEmpty()) {
            return;
        }
        // With more keys than Room allows bind parameters in one statement, RelationUtil splits
        // the map into smaller chunks and calls this method again for each.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchHashMap(map, true, new Function1<HashMap<String, ArrayList<UnitEntity>>, Unit>() {
                @Override
                public Unit invoke(HashMap<String, ArrayList<UnitEntity>> chunk) {
                    __fetchRelationshipunitAsUnitEntity(chunk);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        StringBuilder sql = StringUtil.newStringBuilder();
        // Lists the same twelve columns readUnit reads, so readUnit can use this cursor as well as
        // the SELECT * cursor.
        sql.append("SELECT `id`,`unit_no`,`filled`,`lockdown_status`,`phone_number`,`notification_status`,`approval_status`,`occupancy_status`,`occupancy_count`,`block_id`,`block_name`,`isSelected` FROM `unit` WHERE `block_id` IN (");
        int inputSize = keySet.size();
        // Appends one placeholder per key; with three block ids the clause becomes IN (?,?,?).
        StringUtil.appendPlaceholders(sql, inputSize);
        sql.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), inputSize);
        // Keys are bound in the set's iteration order; order does not matter for IN.
        int argIndex = 1;
        for (String item : keySet) {
            if (item == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, item);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Unlike getColumnIndexOrThrow, this returns -1 when the column is missing; the method
            // then returns with the lists unfilled, and the finally still closes the cursor and
            // releases the statement.
            int keyIndex = CursorUtil.getColumnIndex(cursor, "block_id");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Units with a NULL block_id, or a block_id not among the map keys, are skipped.
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                if (key != null) {
                    ArrayList<UnitEntity> relation = map.get(key);
                    if (relation != null) {
                        relation.add(readUnit(cursor));
                    }
                }
            }
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Builds a UnitEntity from the current row; NULL columns become null fields.
     */
    private static UnitEntity readUnit(Cursor cursor) {
        // Indexes are resolved by name, not position, so any cursor that selects all twelve unit
        // columns works, whatever their order; a missing column throws.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int unitNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_no");
        int filledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filled");
        int lockdownStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lockdown_status");
        int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
        int notificationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_status");
        int approvalStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "approval_status");
        int occupancyStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "occupancy_status");
        int occupancyCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "occupancy_count");
        int blockIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_id");
        int blockNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_name");
        int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
        // isSelected has no null check: any nonzero value gives true and 0 gives false.
        return new UnitEntity(
                cursor.isNull(idIndex) ? null : cursor.getLong(idIndex),
                cursor.isNull(unitNoIndex) ? null : cursor.getString(unitNoIndex),
                cursor.isNull(filledIndex) ? null : cursor.getInt(filledIndex),
                cursor.isNull(lockdownStatusIndex) ? null : cursor.getString(lockdownStatusIndex),
                cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex),
                cursor.isNull(notificationStatusIndex) ? null : cursor.getInt(notificationStatusIndex),
                cursor.isNull(approvalStatusIndex) ? null : cursor.getInt(approvalStatusIndex),
                cursor.isNull(occupancyStatusIndex) ? null : cursor.getString(occupancyStatusIndex),
                cursor.isNull(occupancyCountIndex) ? null : cursor.getLong(occupancyCountIndex),
                cursor.isNull(blockIdIndex) ? null : cursor.getLong(blockIdIndex),
                cursor.isNull(blockNameIndex) ? null : cursor.getString(blockNameIndex),
                cursor.getInt(isSelectedIndex) != 0);
    }
}
