/*
 * Implements the Room database declared in GpsDatabase, backed by one table of latitude and
 * longitude rows with optional address text. createOpenHelper wraps an anonymous
 * RoomOpenHelper.Delegate in a RoomOpenHelper and passes it as the callback to the configured
 * SQLite helper factory, so the delegate's methods run when the file is created, opened, migrated
 * or validated. onOpen stores the handle in mDatabase and starts invalidation tracking before the
 * registered callbacks run. The DAO is built lazily and shares this database. clearAllTables
 * empties the table in a transaction, then checkpoints and compacts the file.
 */
package com.renviren.android.coinidentifier.app.gpstimeaddresscoord.database;

import androidx.annotation.NonNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.database.address.AddressCoordDao;
import app.database.address.AddressCoordDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GpsDatabase_Impl extends GpsDatabase {
  // Volatile so that the unlocked null check in addressDao sees a fully built DAO published by
  // another thread.
  private volatile AddressCoordDao _addressCoordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the delegate methods below create, drop, validate and react to lifecycle
    // events for that version.
    final RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the table and records the schema identity hash
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GpsTimeAddressCoord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `addressName` TEXT, `savedAddress` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 makes INSERT OR REPLACE overwrite one row instead of adding rows.
        // The hash must stay equal to the first hash string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf49eb3ed13c41ddc179cf68c3fe5c19')");
      }

      // Used for destructive migration: it drops the only table, then tells each callback that
      // data was discarded.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `GpsTimeAddressCoord`");
        // mCallbacks may be null, so each loop checks it. The size is read once, so elements added during
        // the loop are not visited.
        if (GpsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GpsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GpsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards creation to the registered callbacks; the tables themselves are made in
      // createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (GpsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GpsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GpsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored in mDatabase before the invalidation tracker and the listeners run, so they can rely on it.
        GpsDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (GpsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GpsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GpsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS content sync triggers before a migration changes the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Compares the expected table layout with the one found in the database
        final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(5);
        // The true/false flags mirror NOT NULL in the CREATE statement, and 1 appears only for the
        // primary key id. If the CREATE statement changes without these entries, the validation
        // below reports a mismatch.
        _columnsAddresses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAddresses.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsAddresses.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsAddresses.put("addressName", new TableInfo.Column("addressName", "TEXT", false, 0, null, 1));
        _columnsAddresses.put("savedAddress", new TableInfo.Column("savedAddress", "TEXT", false, 0, null, 1));
        // The table has no foreign keys or indices, so both sets stay empty and take part in the
        // comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddresses = new TableInfo("GpsTimeAddressCoord", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        // Reads the actual columns, keys and indices of the table from the opened file.
        final TableInfo _existingAddresses = TableInfo.read(_db, "GpsTimeAddressCoord");
        // On a mismatch the message holds both layouts, and RoomOpenHelper reports it as an error
        // instead of using the table.
        if (! _infoAddresses.equals(_existingAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "GpsTimeAddressCoord(com.renviren.android.coinidentifier.app.gpstimeaddresscoord.model.Addresses).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // The first hash is the current identity hash; the second is Room's legacy hash, checked as a
    // fallback when the stored hash differs from the first.
    final RoomOpenHelper _roomOpenHelper = new RoomOpenHelper(configuration, _openCallback, "cf49eb3ed13c41ddc179cf68c3fe5c19", "c0089fcc80236d0ef4223a83a0a9975b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_roomOpenHelper)
        .build();
    // The configuration's factory picks the SQLite implementation; the RoomOpenHelper callback
    // receives its create, upgrade and open events.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _shadowViews = new HashMap<String, Set<String>>(0);
    // There are no views, so both maps are empty; only GpsTimeAddressCoord is tracked, and
    // observers of it are notified after writes to it.
    return new InvalidationTracker(this, _viewTables, _shadowViews, "GpsTimeAddressCoord");
  }


  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so no specs are required.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps AddressCoordDao to the type converter classes that AddressCoordDaoImpl.emptyClassList()
    // returns for it.
    _typeConvertersMap.put(AddressCoordDao.class, AddressCoordDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }


  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist for version 1.
    return Arrays.asList();
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries are allowed, since the delete,
    // checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so the table is emptied as a whole or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GpsTimeAddressCoord`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even if the delete failed; a full WAL checkpoint writes committed pages
      // into the main file so VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when this is called inside runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AddressCoordDao addressDao() {
    // Fast path without locking once the DAO exists.
    if (_addressCoordDao != null) {
      return _addressCoordDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads passing the first check together create
        // only one DAO.
        if(_addressCoordDao == null) {
          _addressCoordDao = new AddressCoordDaoImpl(this);
        }
        return _addressCoordDao;
      }
    }
  }


}
