/*
 * Room DAO for HistoryEntity, built on one RoomDatabase. The constructor prepares an insert
 * adapter, an update adapter keyed by hid and a shared DELETE statement. insertHistory, updateBen
 * and deleteAll each run one of these inside their own transaction. getAllHistorys binds ofid to a
 * pooled query and maps each cursor row into a new HistoryEntity through its setters.
 */
package com.data.sathi.db.local;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class HistoryDao_Impl implements HistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfHistoryEntity;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfHistoryEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryEntity = new EntityInsertionAdapter<HistoryEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a hid of 0 into NULL so SQLite assigns the next autoincrement
                // key. For example, hid 0 gets a new key, while hid 7 inserts row 7 and aborts if
                // row 7 already exists.
                return "INSERT OR ABORT INTO `HistoryEntity`(`hid`,`id`,`tid`,`ofid`,`status`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, HistoryEntity value) {
                stmt.bindLong(1, value.getHid());
                stmt.bindLong(2, value.getId());
                // tid is the only nullable column, so null is bound explicitly because bindString
                // does not accept null.
                if (value.getTid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTid());
                }
                stmt.bindLong(4, value.getOfid());
                stmt.bindLong(5, value.getStatus());
            }
        };
        this.__updateAdapterOfHistoryEntity = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
            @Override
            public String createQuery() {
                // Every column is rewritten for the row matching the entity's current hid, which
                // is bound again as parameter 6; a hid with no matching row updates nothing.
                return "UPDATE OR ABORT `HistoryEntity` SET `hid` = ?,`id` = ?,`tid` = ?,`ofid` = ?,`status` = ? WHERE `hid` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, HistoryEntity value) {
                stmt.bindLong(1, value.getHid());
                stmt.bindLong(2, value.getId());
                if (value.getTid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTid());
                }
                stmt.bindLong(4, value.getOfid());
                stmt.bindLong(5, value.getStatus());
                stmt.bindLong(6, value.getHid());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM HistoryEntity";
                return _query;
            }
        };
    }

    @Override
    public long insertHistory(HistoryEntity historyEntity) {
        this.__db.beginTransaction();
        try {
            // insertAndReturnId yields the new row id, such as the key assigned when hid was 0. A
            // conflict throws, and the finally block then ends the transaction without committing.
            long _result = this.__insertionAdapterOfHistoryEntity.insertAndReturnId(historyEntity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int updateBen(HistoryEntity historyEntity) {
        int _total = 0;
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows changed, 1 or 0 since hid is the primary key, and
            // that count is returned.
            _total +=this.__updateAdapterOfHistoryEntity.handle(historyEntity);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is acquired before the transaction and always released in finally,
        // so the next deleteAll can reuse it.
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<HistoryEntity> getAllHistorys(int ofid) {
        final String _sql = "SELECT * FROM HistoryEntity WHERE ofid = ?";
        // Acquires a pooled query with one argument slot; ofid is bound at index 1 because SQLite
        // parameters are 1-based.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ofid);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // Column indices are looked up once by name, so the SELECT * column order does not
            // matter, and getColumnIndexOrThrow fails fast if a column is missing.
            final int _cursorIndexOfHid = _cursor.getColumnIndexOrThrow("hid");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
            final int _cursorIndexOfOfid = _cursor.getColumnIndexOrThrow("ofid");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            // Capacity is sized to the row count; when no row matches ofid the result is an empty
            // list, never null.
            final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HistoryEntity _item;
                _item = new HistoryEntity();
                final int _tmpHid;
                _tmpHid = _cursor.getInt(_cursorIndexOfHid);
                _item.setHid(_tmpHid);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTid;
                _tmpTid = _cursor.getString(_cursorIndexOfTid);
                _item.setTid(_tmpTid);
                final int _tmpOfid;
                _tmpOfid = _cursor.getInt(_cursorIndexOfOfid);
                _item.setOfid(_tmpOfid);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query is returned to its pool even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
