/*
 * Stores and reads OfferEntity rows through Room. The constructor prepares one insert adapter, one
 * update adapter and one shared DELETE statement on the given database. The write methods run
 * these inside transactions, and the read methods run SELECT queries. Writes bind every entity
 * field to a numbered SQL parameter in column order. Reads look up each column index once, then
 * copy each cursor row into a new OfferEntity. Every query statement and cursor is released in a
 * finally block, so a read that throws still gives back its pooled resources.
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

@SuppressWarnings("unchecked")
public class OfferDao_Impl implements OfferDao {
  /**
   * Database shared by both adapters, the delete statement and every query; all transactions begin
   * and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; the adapter compiles the SQL from createQuery and
   * calls bind for each entity passed to it.
   */
  private final EntityInsertionAdapter<OfferEntity> __insertionAdapterOfOfferEntity;

  /**
   * Used only for updates despite its deletion-or-update type; its handle call returns the count
   * of rows the UPDATE changed.
   */
  private final EntityDeletionOrUpdateAdapter<OfferEntity> __updateAdapterOfOfferEntity;

  /**
   * Reused DELETE statement; each use must acquire it and later release it so the next caller can
   * get it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OfferDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferEntity = new EntityInsertionAdapter<OfferEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of an oid of 0, so an entity left at the default oid
        // does not insert the literal key 0 and the table's key rule can fill it in; a nonzero oid
        // is stored as given. OR ABORT makes a conflicting row fail the statement with an
        // exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `OfferEntity`(`oid`,`id`,`tid`,`pkg`,`active`,`time`,`installTime`,`removedTime`,`installed`,`removed`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, OfferEntity value) {
        // Parameter numbers follow the column order in createQuery, so adding or reordering a
        // column means changing both places together.
        stmt.bindLong(1, value.getOid());
        stmt.bindLong(2, value.getId());
        // Android's bindString rejects a null value, so null text fields are bound as SQL NULL
        // explicitly.
        if (value.getTid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTid());
        }
        if (value.getPkg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPkg());
        }
        // The int flags and the long times all go through bindLong; the ints widen to long without
        // change.
        stmt.bindLong(5, value.getActive());
        stmt.bindLong(6, value.getTime());
        stmt.bindLong(7, value.getInstallTime());
        stmt.bindLong(8, value.getRemovedTime());
        stmt.bindLong(9, value.getInstalled());
        stmt.bindLong(10, value.getRemoved());
        stmt.bindLong(11, value.getUploaded());
      }
    };
    this.__updateAdapterOfOfferEntity = new EntityDeletionOrUpdateAdapter<OfferEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by the old oid in the WHERE clause and oid is also set to the same
        // value, so this statement never changes a row's key.
        return "UPDATE OR ABORT `OfferEntity` SET `oid` = ?,`id` = ?,`tid` = ?,`pkg` = ?,`active` = ?,`time` = ?,`installTime` = ?,`removedTime` = ?,`installed` = ?,`removed` = ?,`uploaded` = ? WHERE `oid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, OfferEntity value) {
        // Parameters 1 to 11 mirror the insert binding one for one; keep the two bind methods in
        // step when columns change.
        stmt.bindLong(1, value.getOid());
        stmt.bindLong(2, value.getId());
        if (value.getTid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTid());
        }
        if (value.getPkg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPkg());
        }
        stmt.bindLong(5, value.getActive());
        stmt.bindLong(6, value.getTime());
        stmt.bindLong(7, value.getInstallTime());
        stmt.bindLong(8, value.getRemovedTime());
        stmt.bindLong(9, value.getInstalled());
        stmt.bindLong(10, value.getRemoved());
        stmt.bindLong(11, value.getUploaded());
        // Parameter 12 fills the WHERE clause. For example, an entity with oid 7 rewrites all
        // eleven columns of row 7, and an oid that no row has changes nothing.
        stmt.bindLong(12, value.getOid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no parameters, so the shared compiled statement needs no rebinding between uses.
        final String _query = "DELETE FROM OfferEntity";
        return _query;
      }
    };
  }

  /**
   * Runs the single update in its own transaction and returns the changed-row count, which is 0
   * when no row has the entity's oid. If handle throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the change back.
   */
  @Override
  public int updateBen(final OfferEntity benEntity) {
    int _result = 0;
    __db.beginTransaction();
    try {
      _result += __updateAdapterOfOfferEntity.handle(benEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id that insertAndReturnId reports. For an entity with oid 0 this is the key
   * the table assigned; the passed entity's oid field is not updated here, so callers must use the
   * return value.
   */
  @Override
  public long insertOffer(final OfferEntity benEntity) {
    __db.beginTransaction();
    try {
      // A conflict under OR ABORT throws here; the transaction is then ended without being marked
      // successful, so nothing is written.
      long _result = __insertionAdapterOfOfferEntity.insertAndReturnId(benEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete fails.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OfferEntity> getAllOffers() {
    final String _sql = "SELECT * FROM OfferEntity WHERE uploaded = 0 ORDER BY id ASC";
    // The second argument is the number of ? placeholders, which is 0 here because the SQL binds
    // nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are resolved once, before the loop. getColumnIndexOrThrow throws if a
      // column is missing from the result, so a renamed column fails here rather than reading the
      // wrong data.
      final int _cursorIndexOfOid = _cursor.getColumnIndexOrThrow("oid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfPkg = _cursor.getColumnIndexOrThrow("pkg");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfInstallTime = _cursor.getColumnIndexOrThrow("installTime");
      final int _cursorIndexOfRemovedTime = _cursor.getColumnIndexOrThrow("removedTime");
      final int _cursorIndexOfInstalled = _cursor.getColumnIndexOrThrow("installed");
      final int _cursorIndexOfRemoved = _cursor.getColumnIndexOrThrow("removed");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      // getCount sizes the list to the exact number of rows, so adding them never regrows the
      // array.
      final List<OfferEntity> _result = new ArrayList<OfferEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfferEntity _item;
        _item = new OfferEntity();
        final int _tmpOid;
        // Each column is read with the getter that matches the entity field's type: int for oid,
        // id, active, installed and removed; long for the three times and uploaded. tid and pkg
        // are read as String and come back null for a NULL cell.
        _tmpOid = _cursor.getInt(_cursorIndexOfOid);
        _item.setOid(_tmpOid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTid;
        _tmpTid = _cursor.getString(_cursorIndexOfTid);
        _item.setTid(_tmpTid);
        final String _tmpPkg;
        _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
        _item.setPkg(_tmpPkg);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpInstallTime;
        _tmpInstallTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.setInstallTime(_tmpInstallTime);
        final long _tmpRemovedTime;
        _tmpRemovedTime = _cursor.getLong(_cursorIndexOfRemovedTime);
        _item.setRemovedTime(_tmpRemovedTime);
        final int _tmpInstalled;
        _tmpInstalled = _cursor.getInt(_cursorIndexOfInstalled);
        _item.setInstalled(_tmpInstalled);
        final int _tmpRemoved;
        _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved);
        _item.setRemoved(_tmpRemoved);
        final long _tmpUploaded;
        _tmpUploaded = _cursor.getLong(_cursorIndexOfUploaded);
        _item.setUploaded(_tmpUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query object happen even if a getter throws; the
      // statement object must not be used after release, because Room may hand it to another
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OfferEntity> getAllOffers(final int cid) {
    final String _sql = "SELECT * FROM OfferEntity WHERE id = ? ORDER BY id DESC";
    // One placeholder, bound at index 1 because SQLite parameter numbers start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // cid widens from int to long for binding, so any int value matches as written.
    _statement.bindLong(_argIndex, cid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOid = _cursor.getColumnIndexOrThrow("oid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfPkg = _cursor.getColumnIndexOrThrow("pkg");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfInstallTime = _cursor.getColumnIndexOrThrow("installTime");
      final int _cursorIndexOfRemovedTime = _cursor.getColumnIndexOrThrow("removedTime");
      final int _cursorIndexOfInstalled = _cursor.getColumnIndexOrThrow("installed");
      final int _cursorIndexOfRemoved = _cursor.getColumnIndexOrThrow("removed");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final List<OfferEntity> _result = new ArrayList<OfferEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfferEntity _item;
        _item = new OfferEntity();
        final int _tmpOid;
        _tmpOid = _cursor.getInt(_cursorIndexOfOid);
        _item.setOid(_tmpOid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTid;
        _tmpTid = _cursor.getString(_cursorIndexOfTid);
        _item.setTid(_tmpTid);
        final String _tmpPkg;
        _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
        _item.setPkg(_tmpPkg);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpInstallTime;
        _tmpInstallTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.setInstallTime(_tmpInstallTime);
        final long _tmpRemovedTime;
        _tmpRemovedTime = _cursor.getLong(_cursorIndexOfRemovedTime);
        _item.setRemovedTime(_tmpRemovedTime);
        final int _tmpInstalled;
        _tmpInstalled = _cursor.getInt(_cursorIndexOfInstalled);
        _item.setInstalled(_tmpInstalled);
        final int _tmpRemoved;
        _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved);
        _item.setRemoved(_tmpRemoved);
        final long _tmpUploaded;
        _tmpUploaded = _cursor.getLong(_cursorIndexOfUploaded);
        _item.setUploaded(_tmpUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OfferEntity> getAllOffers(final String pkg) {
    final String _sql = "SELECT * FROM OfferEntity WHERE pkg = ? AND active = 1 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pkg is bound as NULL, and pkg = NULL is never true in SQL, so a null argument always
    // yields an empty list rather than the rows with a null package.
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOid = _cursor.getColumnIndexOrThrow("oid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfPkg = _cursor.getColumnIndexOrThrow("pkg");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfInstallTime = _cursor.getColumnIndexOrThrow("installTime");
      final int _cursorIndexOfRemovedTime = _cursor.getColumnIndexOrThrow("removedTime");
      final int _cursorIndexOfInstalled = _cursor.getColumnIndexOrThrow("installed");
      final int _cursorIndexOfRemoved = _cursor.getColumnIndexOrThrow("removed");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final List<OfferEntity> _result = new ArrayList<OfferEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfferEntity _item;
        _item = new OfferEntity();
        final int _tmpOid;
        _tmpOid = _cursor.getInt(_cursorIndexOfOid);
        _item.setOid(_tmpOid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTid;
        _tmpTid = _cursor.getString(_cursorIndexOfTid);
        _item.setTid(_tmpTid);
        final String _tmpPkg;
        _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
        _item.setPkg(_tmpPkg);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpInstallTime;
        _tmpInstallTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.setInstallTime(_tmpInstallTime);
        final long _tmpRemovedTime;
        _tmpRemovedTime = _cursor.getLong(_cursorIndexOfRemovedTime);
        _item.setRemovedTime(_tmpRemovedTime);
        final int _tmpInstalled;
        _tmpInstalled = _cursor.getInt(_cursorIndexOfInstalled);
        _item.setInstalled(_tmpInstalled);
        final int _tmpRemoved;
        _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved);
        _item.setRemoved(_tmpRemoved);
        final long _tmpUploaded;
        _tmpUploaded = _cursor.getLong(_cursorIndexOfUploaded);
        _item.setUploaded(_tmpUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OfferEntity> getInstalledOffers(final String pkg) {
    final String _sql = "SELECT * FROM OfferEntity WHERE pkg = ? AND installed = 0 AND active = 1 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the other package filters, a null pkg matches no row.
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOid = _cursor.getColumnIndexOrThrow("oid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfPkg = _cursor.getColumnIndexOrThrow("pkg");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfInstallTime = _cursor.getColumnIndexOrThrow("installTime");
      final int _cursorIndexOfRemovedTime = _cursor.getColumnIndexOrThrow("removedTime");
      final int _cursorIndexOfInstalled = _cursor.getColumnIndexOrThrow("installed");
      final int _cursorIndexOfRemoved = _cursor.getColumnIndexOrThrow("removed");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final List<OfferEntity> _result = new ArrayList<OfferEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfferEntity _item;
        _item = new OfferEntity();
        final int _tmpOid;
        _tmpOid = _cursor.getInt(_cursorIndexOfOid);
        _item.setOid(_tmpOid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTid;
        _tmpTid = _cursor.getString(_cursorIndexOfTid);
        _item.setTid(_tmpTid);
        final String _tmpPkg;
        _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
        _item.setPkg(_tmpPkg);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpInstallTime;
        _tmpInstallTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.setInstallTime(_tmpInstallTime);
        final long _tmpRemovedTime;
        _tmpRemovedTime = _cursor.getLong(_cursorIndexOfRemovedTime);
        _item.setRemovedTime(_tmpRemovedTime);
        final int _tmpInstalled;
        _tmpInstalled = _cursor.getInt(_cursorIndexOfInstalled);
        _item.setInstalled(_tmpInstalled);
        final int _tmpRemoved;
        _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved);
        _item.setRemoved(_tmpRemoved);
        final long _tmpUploaded;
        _tmpUploaded = _cursor.getLong(_cursorIndexOfUploaded);
        _item.setUploaded(_tmpUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OfferEntity> getRemovedOffers(final String pkg) {
    final String _sql = "SELECT * FROM OfferEntity WHERE pkg = ? AND removed = 0 AND active = 1 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOid = _cursor.getColumnIndexOrThrow("oid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfPkg = _cursor.getColumnIndexOrThrow("pkg");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfInstallTime = _cursor.getColumnIndexOrThrow("installTime");
      final int _cursorIndexOfRemovedTime = _cursor.getColumnIndexOrThrow("removedTime");
      final int _cursorIndexOfInstalled = _cursor.getColumnIndexOrThrow("installed");
      final int _cursorIndexOfRemoved = _cursor.getColumnIndexOrThrow("removed");
      final int _cursorIndexOfUploaded = _cursor.getColumnIndexOrThrow("uploaded");
      final List<OfferEntity> _result = new ArrayList<OfferEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfferEntity _item;
        _item = new OfferEntity();
        final int _tmpOid;
        _tmpOid = _cursor.getInt(_cursorIndexOfOid);
        _item.setOid(_tmpOid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTid;
        _tmpTid = _cursor.getString(_cursorIndexOfTid);
        _item.setTid(_tmpTid);
        final String _tmpPkg;
        _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
        _item.setPkg(_tmpPkg);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpInstallTime;
        _tmpInstallTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.setInstallTime(_tmpInstallTime);
        final long _tmpRemovedTime;
        _tmpRemovedTime = _cursor.getLong(_cursorIndexOfRemovedTime);
        _item.setRemovedTime(_tmpRemovedTime);
        final int _tmpInstalled;
        _tmpInstalled = _cursor.getInt(_cursorIndexOfInstalled);
        _item.setInstalled(_tmpInstalled);
        final int _tmpRemoved;
        _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved);
        _item.setRemoved(_tmpRemoved);
        final long _tmpUploaded;
        _tmpUploaded = _cursor.getLong(_cursorIndexOfUploaded);
        _item.setUploaded(_tmpUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are released on every exit path, including a failed column
      // lookup.
      _cursor.close();
      _statement.release();
    }
  }
}
