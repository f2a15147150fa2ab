/*
 * Implements the suspending alerts DAO on top of Room's coroutine helpers. Each write runs inside
 * CoroutinesRoom.execute with the in-transaction flag set, then brackets its SQL with
 * beginTransaction, setTransactionSuccessful and endTransaction. The single read runs outside a
 * transaction with a cancellation signal. The insert adapter and the two delete statements are
 * built once in the constructor and reused on every call. Each call returns Object under the
 * Kotlin suspend convention, so the value is either the result or a suspension marker.
 */
package com.lanravik.sentinel.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanravik.sentinel.db.model.AlertsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Room DAO for the alerts table. Each write runs in its own transaction.
 */
public final class AlertsDao_Impl implements AlertsDao {
    /**
     * The database shared by the insert adapter, both shared statements and every query in this
     * class, and the target of every transaction begin and end.
     */
    private final RoomDatabase __db;
    /**
     * Binds an AlertsEntity into the INSERT OR REPLACE statement that createQuery returns, so an
     * insert with an existing visitor_id replaces that row.
     */
    private final EntityInsertionAdapter<AlertsEntity> __insertionAdapterOfAlertsEntity;
    /**
     * Compiled once and reused; each acquire must be matched by a release, or the statement stays
     * locked to that caller.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteList;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAlert;

    /**
     * Returns an empty list because every alerts column maps directly to a String or an INTEGER.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public AlertsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlertsEntity = new EntityInsertionAdapter<AlertsEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes the bind indexes, so bind must write visitor_id at 1
                // through approval_status at 8; reordering one side without the other stores
                // values in the wrong columns.
                return "INSERT OR REPLACE INTO `alerts` (`visitor_id`,`visitor_first_name`,`visitor_last_name`,`block`,`phone_number`,`time`,`image`,`approval_status`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AlertsEntity value) {
                // Each nullable field takes the bindNull branch so that a null field is stored as
                // SQL NULL instead of being passed to bindString.
                if (value.getVisitorId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getVisitorId());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastName());
                }
                if (value.getBlock() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBlock());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPhoneNumber());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTime());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImageUrl());
                }
                // The Boolean is stored as INTEGER 1 or 0.
                Integer approved = value.getApprovedStatus() == null ? null : (value.getApprovedStatus() ? 1 : 0);
                // Traced: true binds 1, false binds 0, and a null status binds NULL, so all three
                // states survive a round trip through getAlertList.
                if (approved == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, approved);
                }
            }
        };
        this.__preparedStmtOfDeleteList = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM alerts";
            }
        };
        this.__preparedStmtOfDeleteAlert = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM alerts where visitor_id = ?";
            }
        };
    }

    @Override
    public Object insertAlerts(final AlertsEntity alertsEntity, Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable on its transaction executor, off the caller's
        // thread, and resume the continuation with Unit.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally rolls the write back.
                AlertsDao_Impl.this.__db.beginTransaction();
                try {
                    AlertsDao_Impl.this.__insertionAdapterOfAlertsEntity.insert(alertsEntity);
                    AlertsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AlertsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteList(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in the finally after
                // endTransaction, so the shared statement goes back to the pool even when the
                // delete fails.
                SupportSQLiteStatement statement = AlertsDao_Impl.this.__preparedStmtOfDeleteList.acquire();
                AlertsDao_Impl.this.__db.beginTransaction();
                try {
                    // The count of deleted rows is discarded, so deleting from an empty table
                    // succeeds quietly.
                    statement.executeUpdateDelete();
                    AlertsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AlertsDao_Impl.this.__db.endTransaction();
                    AlertsDao_Impl.this.__preparedStmtOfDeleteList.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAlert(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = AlertsDao_Impl.this.__preparedStmtOfDeleteAlert.acquire();
                // A null id binds NULL, and visitor_id = NULL matches no row in SQL, so nothing is
                // deleted.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                AlertsDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AlertsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AlertsDao_Impl.this.__db.endTransaction();
                    AlertsDao_Impl.this.__preparedStmtOfDeleteAlert.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAlertList(Continuation<? super List<AlertsEntity>> continuation) {
        // The pooled query is acquired outside the callable and released only in its finally, so
        // each getAlertList call runs its query once.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alerts", 0);
        // The signal is handed to Room's execute so that cancelling the calling coroutine can stop
        // the read.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read without a transaction, on Room's query executor.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<AlertsEntity>>() {
            @Override
            public List<AlertsEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(AlertsDao_Impl.this.__db, query, false, null);
                try {
                    // Each column index is looked up once for the whole cursor; a missing column
                    // throws before any row is read.
                    int visitorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visitor_id");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visitor_first_name");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visitor_last_name");
                    int blockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int approvalStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "approval_status");
                    // Sized to the row count, so an empty table returns an empty list, never null.
                    ArrayList<AlertsEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Any nonzero value reads as true: 1 gives true, 0 gives false, 5 also
                        // gives true, and NULL stays null.
                        Integer approved = cursor.isNull(approvalStatusIndex) ? null : cursor.getInt(approvalStatusIndex);
                        arrayList.add(new AlertsEntity(
                                cursor.isNull(visitorIdIndex) ? null : cursor.getString(visitorIdIndex),
                                cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex),
                                cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex),
                                cursor.isNull(blockIndex) ? null : cursor.getString(blockIndex),
                                cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex),
                                cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex),
                                cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex),
                                approved == null ? null : approved != 0));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query goes back to Room's pool, and both
                    // happen even if building an entity throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
