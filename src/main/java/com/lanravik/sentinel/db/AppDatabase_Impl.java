/*
 * Implements the Room database for three tables (block, unit and alerts) and builds the SQLite
 * open helper that creates, checks and opens them. createOpenHelper wires a delegate into
 * RoomOpenHelper for schema version 9. Room calls createAllTables on a fresh file, dropAllTables
 * on a destructive migration, onValidateSchema after migration or opening, and onOpen last. onOpen
 * stores the connection, turns on foreign keys and starts the invalidation tracker, which watches
 * the three tables. The DAO getters create one DAO instance each on first use and share it across
 * threads.
 */
package com.lanravik.sentinel.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile, so a DAO written inside the synchronized block is seen by threads that take the
     * unlocked fast path.
     */
    private volatile AlertsDao _alertsDao;

    private volatile BlockDao _blockDao;

    private volatile UnitDao _unitDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, so the deletes and the VACUUM never block the UI.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Foreign key checks wait until commit, so the three deletes can run in any order
            // inside the transaction.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `unit`");
            _db.execSQL("DELETE FROM `block`");
            _db.execSQL("DELETE FROM `alerts`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after the transaction ends, which lets the checkpoint move the cleared pages
            // out of the write-ahead log.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller holds an outer
            // transaction the file is left unshrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views; only the three named
        // tables are observed.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "block", "unit", "alerts");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // block is created before unit, because unit.block_id references block.id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `block` (`id` TEXT NOT NULL, `block_name` TEXT, `property_id` TEXT, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `unit` (`id` INTEGER, `unit_no` TEXT, `filled` INTEGER, `lockdown_status` TEXT, `phone_number` TEXT, `notification_status` INTEGER, `approval_status` INTEGER, `occupancy_status` TEXT, `occupancy_count` INTEGER, `block_id` INTEGER, `block_name` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`block_id`) REFERENCES `block`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_unit_block_id` ON `unit` (`block_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `alerts` (`visitor_id` TEXT NOT NULL, `visitor_first_name` TEXT, `visitor_last_name` TEXT, `block` TEXT, `phone_number` TEXT, `time` TEXT, `image` TEXT, `approval_status` INTEGER, PRIMARY KEY(`visitor_id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema identity hash in a single row, which RoomOpenHelper compares
                // with the hash passed below when the database is opened.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf1c133cb46f783b21ea97648a4a7723')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `block`");
                database.execSQL("DROP TABLE IF EXISTS `unit`");
                database.execSQL("DROP TABLE IF EXISTS `alerts`");
                // The callbacks run after the tables are gone, so they see the database in its
                // emptied state.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i))
                                .onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                AppDatabase_Impl.this.mDatabase = database;
                // SQLite enforces foreign keys only when this is turned on for each connection, so
                // it must run on every open and not only at creation.
                database.execSQL("PRAGMA foreign_keys = ON");
                // Must follow the assignment above, because the tracker needs the open connection
                // to install its triggers.
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Each Column lists the name, type, not-null flag, position in the primary key (0
                // when outside it), default value and source. For example, block.id is not null
                // and is the first primary key column.
                HashMap<String, TableInfo.Column> blockColumns = new HashMap<>(3);
                blockColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                blockColumns.put("block_name", new TableInfo.Column("block_name", "TEXT", false, 0, null, 1));
                blockColumns.put("property_id", new TableInfo.Column("property_id", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> blockForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> blockIndices = new HashSet<>(0);
                TableInfo blockInfo = new TableInfo("block", blockColumns, blockForeignKeys, blockIndices);
                TableInfo blockExisting = TableInfo.read(database, "block");
                // The first table that differs ends the check, and its failure message carries
                // both the expected and the found table description.
                if (!blockInfo.equals(blockExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "block(com.lanravik.sentinel.db.model.BlockEntity).\n Expected:\n" + blockInfo + "\n Found:\n"
                            + blockExisting);
                }
                HashMap<String, TableInfo.Column> unitColumns = new HashMap<>(12);
                // unit.id is the primary key but is not marked not-null, which matches its CREATE
                // statement with no NOT NULL.
                unitColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                unitColumns.put("unit_no", new TableInfo.Column("unit_no", "TEXT", false, 0, null, 1));
                unitColumns.put("filled", new TableInfo.Column("filled", "INTEGER", false, 0, null, 1));
                unitColumns.put("lockdown_status", new TableInfo.Column("lockdown_status", "TEXT", false, 0, null, 1));
                unitColumns.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
                unitColumns.put("notification_status",
                        new TableInfo.Column("notification_status", "INTEGER", false, 0, null, 1));
                unitColumns.put("approval_status", new TableInfo.Column("approval_status", "INTEGER", false, 0, null, 1));
                unitColumns.put("occupancy_status", new TableInfo.Column("occupancy_status", "TEXT", false, 0, null, 1));
                unitColumns.put("occupancy_count", new TableInfo.Column("occupancy_count", "INTEGER", false, 0, null, 1));
                unitColumns.put("block_id", new TableInfo.Column("block_id", "INTEGER", false, 0, null, 1));
                unitColumns.put("block_name", new TableInfo.Column("block_name", "TEXT", false, 0, null, 1));
                // isSelected is the only unit column that must be not-null, so an existing table
                // that allows nulls there fails validation.
                unitColumns.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> unitForeignKeys = new HashSet<>(1);
                TableInfo.ForeignKey blockKey;
                unitForeignKeys.add(blockKey = new TableInfo.ForeignKey("block", "NO ACTION", "NO ACTION",
                        Arrays.asList(new String[]{"block_id"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> unitIndices = new HashSet<>(1);
                // The index is expected to be non-unique and ascending on block_id, which matches
                // the CREATE INDEX statement.
                unitIndices.add(new TableInfo.Index("index_unit_block_id", false, Arrays.asList(new String[]{"block_id"}),
                        Arrays.asList(new String[]{"ASC"})));
                TableInfo unitInfo = new TableInfo("unit", unitColumns, unitForeignKeys, unitIndices);
                TableInfo unitExisting = TableInfo.read(database, "unit");
                if (!unitInfo.equals(unitExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "unit(com.lanravik.sentinel.db.model.UnitEntity).\n Expected:\n" + unitInfo + "\n Found:\n"
                            + unitExisting);
                }
                HashMap<String, TableInfo.Column> alertsColumns = new HashMap<>(8);
                alertsColumns.put("visitor_id", new TableInfo.Column("visitor_id", "TEXT", true, 1, null, 1));
                alertsColumns.put("visitor_first_name", new TableInfo.Column("visitor_first_name", "TEXT", false, 0, null, 1));
                alertsColumns.put("visitor_last_name", new TableInfo.Column("visitor_last_name", "TEXT", false, 0, null, 1));
                alertsColumns.put("block", new TableInfo.Column("block", "TEXT", false, 0, null, 1));
                alertsColumns.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
                alertsColumns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                alertsColumns.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                alertsColumns.put("approval_status", new TableInfo.Column("approval_status", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> alertsForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> alertsIndices = new HashSet<>(0);
                TableInfo alertsInfo = new TableInfo("alerts", alertsColumns, alertsForeignKeys, alertsIndices);
                TableInfo alertsExisting = TableInfo.read(database, "alerts");
                if (!alertsInfo.equals(alertsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "alerts(com.lanravik.sentinel.db.model.AlertsEntity).\n Expected:\n" + alertsInfo
                            + "\n Found:\n" + alertsExisting);
                }
                // All three tables matched, so the open continues.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {}

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes the full-text-search sync triggers before migrations run, so the
                // migrations are not affected by them.
                DBUtil.dropFtsSyncTriggers(database);
            }
        }, "bf1c133cb46f783b21ea97648a4a7723", "2680e8aa2cd1ce230553a9cbb5a64f2f");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        // The factory taken from the configuration builds the actual helper, so the SQLite
        // implementation can be swapped without changing this class.
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so version changes rely only on migrations
        // supplied in the configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation declares, so Room
        // can check them when the database is built.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(BlockDao.class, BlockDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UnitDao.class, UnitDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AlertsDao.class, AlertsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public BlockDao blockDao() {
        BlockDao blockDao;
        // Unlocked fast path: once the field is set, callers skip synchronization entirely.
        if (this._blockDao != null) {
            return this._blockDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads arriving together still create only one
            // BlockDao_Impl.
            if (this._blockDao == null) {
                this._blockDao = new BlockDao_Impl(this);
            }
            blockDao = this._blockDao;
        }
        return blockDao;
    }

    @Override
    public UnitDao unitDao() {
        UnitDao unitDao;
        if (this._unitDao != null) {
            return this._unitDao;
        }
        synchronized (this) {
            // Same double-checked creation as blockDao: the lock is taken only until the first
            // instance exists.
            if (this._unitDao == null) {
                this._unitDao = new UnitDao_Impl(this);
            }
            unitDao = this._unitDao;
        }
        return unitDao;
    }

    @Override
    public AlertsDao alertsDao() {
        AlertsDao alertsDao;
        if (this._alertsDao != null) {
            return this._alertsDao;
        }
        synchronized (this) {
            // The second null check inside the lock keeps a single AlertsDao_Impl even when calls
            // race.
            if (this._alertsDao == null) {
                this._alertsDao = new AlertsDao_Impl(this);
            }
            alertsDao = this._alertsDao;
        }
        return alertsDao;
    }
}
