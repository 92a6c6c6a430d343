package com.renviren.android.coinidentifier.app.gpstimeaddresscoord.database;

import androidx.annotation.NonNull;

import c1.f_2;
import c1.n_2;
import c1.v_2;

import app.database.address.AddressCoordDao;
import app.database.address.AddressCoordDaoImpl;

import g1.j_2;
import g1.k_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GpsDatabase_Impl extends GpsDatabase {
  // Volatile lets the unlocked read in addressDao see a fully built DAO published by another
  // thread.
  private volatile AddressCoordDao _addressCoordDao;

  @Override
  protected k_2 h(f_2 configuration) {
    final v_2.b_2 _openCallback = new v_2.b_2(1) {
      @Override
      public void a(j_2 _db) {
        // Creates the table and records the schema identity hash
        _db.j("CREATE TABLE IF NOT EXISTS `GpsTimeAddressCoord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `addressName` TEXT, `savedAddress` TEXT)");
        _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 makes INSERT OR REPLACE overwrite one row instead of adding rows.
        // The hash must stay equal to the first hash string passed to v_2 below.
        _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf49eb3ed13c41ddc179cf68c3fe5c19')");
      }

      @Override
      public void b(j_2 _db) {
        // Dropping the only table discards every saved row.
        _db.j("DROP TABLE IF EXISTS `GpsTimeAddressCoord`");
        // h may be null, so each loop checks it. The size is read once, so elements added during
        // the loop are not visited.
        if (GpsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GpsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GpsDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(j_2 _db) {
        if (GpsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GpsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GpsDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(j_2 _db) {
        // The handle is stored in a before u and the listeners run, so they can rely on it.
        GpsDatabase_Impl.this.a = _db;
        u(_db);
        if (GpsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GpsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GpsDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(j_2 _db) {
      }

      @Override
      public void f(j_2 _db) {
        e1.b_2.a(_db);
      }

      @Override
      public v_2.c_2 g(j_2 _db) {
        // Compares the expected table layout with the one found in the database
        final HashMap<String, e1.e_2.a_2> _columnsAddresses = new HashMap<String, e1.e_2.a_2>(5);
        // The true/false flags mirror NOT NULL in the CREATE statement, and 1 appears only for the
        // primary key id. If the CREATE statement changes without these entries, g reports a
        // mismatch.
        _columnsAddresses.put("id", new e1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAddresses.put("lat", new e1.e_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsAddresses.put("lng", new e1.e_2.a_2("lng", "REAL", true, 0, null, 1));
        _columnsAddresses.put("addressName", new e1.e_2.a_2("addressName", "TEXT", false, 0, null, 1));
        _columnsAddresses.put("savedAddress", new e1.e_2.a_2("savedAddress", "TEXT", false, 0, null, 1));
        final HashSet<e1.e_2.c_2> _foreignKeysAddresses = new HashSet<e1.e_2.c_2>(0);
        final HashSet<e1.e_2.e_3> _indicesAddresses = new HashSet<e1.e_2.e_3>(0);
        final e1.e_2 _infoAddresses = new e1.e_2("GpsTimeAddressCoord", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        final e1.e_2 _existingAddresses = e1.e_2.a(_db, "GpsTimeAddressCoord");
        // Any difference fails validation, and the message carries both the expected and the found
        // layout.
        if (! _infoAddresses.equals(_existingAddresses)) {
          return new v_2.c_2(false, "GpsTimeAddressCoord(com.renviren.android.coinidentifier.app.gpstimeaddresscoord.model.Addresses).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        return new v_2.c_2(true, null);
      }
    };
    final v_2 _roomOpenHelper = new v_2(configuration, _openCallback, "cf49eb3ed13c41ddc179cf68c3fe5c19", "c0089fcc80236d0ef4223a83a0a9975b");
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(configuration.a)
        .c(configuration.b)
        .b(_roomOpenHelper)
        .a();
    final k_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected n_2 g() {
    HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _shadowViews = new HashMap<String, Set<String>>(0);
    // There are no views, and the single table name is passed.
    return new n_2(this, _viewTables, _shadowViews, "GpsTimeAddressCoord");
  }


  @Override
  public Set<Class<Object>> o() {
    return new HashSet<Class<Object>>();
  }
  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddressCoordDao.class, AddressCoordDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }


  @NonNull
  @Override
  public List<d1.a_2> j(@NonNull Map<Class<Object>, Object> autoMigrationSpecs) {
    // An empty list means no automatic migrations are supplied.
    return Arrays.asList();
  }

  @Override
  public AddressCoordDao addressDao() {
    // The unlocked check skips synchronization once the DAO exists. The repeated check under the
    // lock guarantees only one instance is created.
    if (_addressCoordDao != null) {
      return _addressCoordDao;
    } else {
      synchronized(this) {
        if(_addressCoordDao == null) {
          _addressCoordDao = new AddressCoordDaoImpl(this);
        }
        return _addressCoordDao;
      }
    }
  }


}
