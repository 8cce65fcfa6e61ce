/*
 * Concrete Room database behind AppDatabase. createOpenHelper wires a schema-version-1 callback
 * that creates, drops and validates the OfferEntity and HistoryEntity tables, then hands it to the
 * configured SQLite helper factory. The invalidation tracker watches both tables, and
 * clearAllTables empties them in one transaction. The two DAO getters each lazily create one DAO,
 * which all callers of this instance then share.
 */
package com.data.sathi.db.local;

import android.arch.persistence.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unsynchronized fast-path read in offerDao sees a DAO fully published by
     * another thread's synchronized block.
     */
    private volatile OfferDao _offerDao;

    private volatile HistoryDao _historyDao;

    @Override
    protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
        // Delegate(1) is the schema version. The two hash strings passed after the delegate let
        // RoomOpenHelper check whether the schema identity stored in the database matches this
        // one.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // oid is the autoincrement key. tid and pkg are the only nullable columns and
                // every other column is INTEGER NOT NULL, so those entity fields can never be
                // stored as null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OfferEntity` (`oid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `tid` TEXT, `pkg` TEXT, `active` INTEGER NOT NULL, `time` INTEGER NOT NULL, `installTime` INTEGER NOT NULL, `removedTime` INTEGER NOT NULL, `installed` INTEGER NOT NULL, `removed` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`hid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `tid` TEXT, `ofid` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
                // room_master_table keeps the identity hash under a fixed row id, and INSERT OR
                // REPLACE leaves a single row that later opens compare against.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"52c56df20b3298cc270171e86699a86e\")");
            }

            @Override
            public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped; room_master_table stays and is
                // overwritten if createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `OfferEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `HistoryEntity`");
            }

            @Override
            protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Callbacks may be absent, so the list is null-checked before each one is told the
                // database was created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // mDatabase must be set and the invalidation tracker initialised before user
                // callbacks run, so a callback that queries sees a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Rebuilds the expected OfferEntity layout: each column gives its name, SQL type,
                // NOT NULL flag and primary-key position (1 for oid, 0 for the rest), with no
                // foreign keys or indices.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsOfferEntity = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(11);
                _columnsOfferEntity.put("oid", new android.arch.persistence.room.util.TableInfo.Column("oid", "INTEGER", true, 1));
                _columnsOfferEntity.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 0));
                _columnsOfferEntity.put("tid", new android.arch.persistence.room.util.TableInfo.Column("tid", "TEXT", false, 0));
                _columnsOfferEntity.put("pkg", new android.arch.persistence.room.util.TableInfo.Column("pkg", "TEXT", false, 0));
                _columnsOfferEntity.put("active", new android.arch.persistence.room.util.TableInfo.Column("active", "INTEGER", true, 0));
                _columnsOfferEntity.put("time", new android.arch.persistence.room.util.TableInfo.Column("time", "INTEGER", true, 0));
                _columnsOfferEntity.put("installTime", new android.arch.persistence.room.util.TableInfo.Column("installTime", "INTEGER", true, 0));
                _columnsOfferEntity.put("removedTime", new android.arch.persistence.room.util.TableInfo.Column("removedTime", "INTEGER", true, 0));
                _columnsOfferEntity.put("installed", new android.arch.persistence.room.util.TableInfo.Column("installed", "INTEGER", true, 0));
                _columnsOfferEntity.put("removed", new android.arch.persistence.room.util.TableInfo.Column("removed", "INTEGER", true, 0));
                _columnsOfferEntity.put("uploaded", new android.arch.persistence.room.util.TableInfo.Column("uploaded", "INTEGER", true, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysOfferEntity = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesOfferEntity = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoOfferEntity = new android.arch.persistence.room.util.TableInfo("OfferEntity", _columnsOfferEntity, _foreignKeysOfferEntity, _indicesOfferEntity);
                // read pulls the actual table layout from the database after a migration. Any
                // difference in columns, types, nullability, keys or indices stops the open, and
                // the message shows both layouts.
                final android.arch.persistence.room.util.TableInfo _existingOfferEntity = android.arch.persistence.room.util.TableInfo.read(_db, "OfferEntity");
                if (! _infoOfferEntity.equals(_existingOfferEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle OfferEntity(com.data.sathi.db.local.OfferEntity).\n"
                            + " Expected:\n" + _infoOfferEntity + "\n"
                            + " Found:\n" + _existingOfferEntity);
                }
                // HistoryEntity is checked the same way, but only after OfferEntity has passed;
                // hid is its only primary-key column.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsHistoryEntity = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(5);
                _columnsHistoryEntity.put("hid", new android.arch.persistence.room.util.TableInfo.Column("hid", "INTEGER", true, 1));
                _columnsHistoryEntity.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 0));
                _columnsHistoryEntity.put("tid", new android.arch.persistence.room.util.TableInfo.Column("tid", "TEXT", false, 0));
                _columnsHistoryEntity.put("ofid", new android.arch.persistence.room.util.TableInfo.Column("ofid", "INTEGER", true, 0));
                _columnsHistoryEntity.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "INTEGER", true, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysHistoryEntity = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesHistoryEntity = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoHistoryEntity = new android.arch.persistence.room.util.TableInfo("HistoryEntity", _columnsHistoryEntity, _foreignKeysHistoryEntity, _indicesHistoryEntity);
                final android.arch.persistence.room.util.TableInfo _existingHistoryEntity = android.arch.persistence.room.util.TableInfo.read(_db, "HistoryEntity");
                if (! _infoHistoryEntity.equals(_existingHistoryEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle HistoryEntity(com.data.sathi.db.local.HistoryEntity).\n"
                            + " Expected:\n" + _infoHistoryEntity + "\n"
                            + " Found:\n" + _existingHistoryEntity);
                }
            }
        }, "52c56df20b3298cc270171e86699a86e", "423246b7aeb5c223348e4164e711316b");
        // The helper gets the configuration's context and name plus the open callback above, so
        // creation, upgrade and open all run through that callback.
        final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
        // Tracking both table names lets observers be notified when writes touch either table.
        return new android.arch.persistence.room.InvalidationTracker(this, "OfferEntity", "HistoryEntity");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread before it opens the writable database for the deletes.
        super.assertNotMainThread();
        final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so either both tables are emptied or, on
            // failure, neither changes.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `OfferEntity`");
            _db.execSQL("DELETE FROM `HistoryEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This cleanup runs even after a failed transaction. A full WAL checkpoint flushes
            // pending writes, and VACUUM runs only when no outer transaction is still open, since
            // SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public OfferDao offerDao() {
        // Double-checked lazy creation: once the DAO exists, the volatile read skips locking.
        // Inside the lock, a second null check makes sure concurrent first calls create only one
        // OfferDao_Impl.
        if (_offerDao != null) {
            return _offerDao;
        } else {
            synchronized(this) {
                if(_offerDao == null) {
                    _offerDao = new OfferDao_Impl(this);
                }
                return _offerDao;
            }
        }
    }

    @Override
    public HistoryDao historyDao() {
        // Same double-checked pattern as offerDao; both getters lock on this database, so they
        // share one monitor.
        if (_historyDao != null) {
            return _historyDao;
        } else {
            synchronized(this) {
                if(_historyDao == null) {
                    _historyDao = new HistoryDao_Impl(this);
                }
                return _historyDao;
            }
        }
    }
}
