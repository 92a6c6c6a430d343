/*
 * Implements the address coordinate DAO on a RoomDatabase with explicitly bound SQL. The
 * constructor prepares a reusable insert adapter and a shared delete statement. insertAll and
 * deleteByIdAndName each run their write inside a transaction, while getAll maps every cursor row
 * into a new AddressCoord. Each method first asserts it is not running inside a suspending
 * transaction.
 */
package app.database.address;

import android.database.Cursor;

import model.AddressCoord;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressCoordDaoImpl implements AddressCoordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AddressCoord> __insertionAdapterOfAddressCoord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdAndName;

  public AddressCoordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressCoord = new EntityInsertionAdapter<AddressCoord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id. Any other id is
        // inserted as given, and under INSERT OR REPLACE a row it conflicts with is replaced.
        return "INSERT OR REPLACE INTO `GpsTimeAddressCoord` (`id`,`lat`,`lng`,`addressName`,`savedAddress`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressCoord value) {
        // The bind positions 1 to 5 must match the column order written in the query above.
        stmt.bindLong(1, value.id);
        stmt.bindDouble(2, value.lat);
        stmt.bindDouble(3, value.lng);
        if (value.addressName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.addressName);
        }
        if (value.savedAddress == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.savedAddress);
        }
      }
    };
    this.__preparedStmtOfDeleteByIdAndName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from GpsTimeAddressCoord where id = ? and addressName = ? ";
        return _query;
      }
    };
  }

  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByIdAndName(int id, String addressName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdAndName.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null name is bound as NULL, and because SQL's = never matches NULL, such a call deletes no
    // rows.
    if (addressName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, addressName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally even when execution throws, so the shared statement
      // can be acquired again later.
      __preparedStmtOfDeleteByIdAndName.release(_stmt);
    }
  }

  @Override
  public void insertAll(AddressCoord... addressCoords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and none of them are committed.
      __insertionAdapterOfAddressCoord.insert(addressCoords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AddressCoord> getAll() {
    final String _sql = "select * from GpsTimeAddressCoord order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here
      // rather than producing wrongly mapped fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "addressName");
      final int _cursorIndexOfSavedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "savedAddress");
      // The list is presized from the row count; an empty table yields an empty list, not null.
      final List<AddressCoord> _result = new ArrayList<AddressCoord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddressCoord _item;
        _item = new AddressCoord();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.lat = _cursor.getDouble(_cursorIndexOfLat);
        _item.lng = _cursor.getDouble(_cursorIndexOfLng);
        if (_cursor.isNull(_cursorIndexOfAddressName)) {
          _item.addressName = null;
        } else {
          _item.addressName = _cursor.getString(_cursorIndexOfAddressName);
        }
        if (_cursor.isNull(_cursorIndexOfSavedAddress)) {
          _item.savedAddress = null;
        } else {
          _item.savedAddress = _cursor.getString(_cursorIndexOfSavedAddress);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
