/*
 * Builds Room's SQLite layer for the single table vehicle_details_table. The open helper's
 * delegate creates, drops, validates and opens the schema at version 1, the invalidation tracker
 * watches that table, clearAllTables empties it, and vehicleDetailsDao hands out one lazily built
 * DAO. On each open the delegate keeps the database handle and starts change tracking before
 * registered callbacks run.
 */
package com.galnovo.hyperlink.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.galnovo.hyperlink.data.database.dao.VehicleDetailsDao;
import com.galnovo.hyperlink.data.database.dao.VehicleDetailsDao_Impl;

import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Volatile, so the double-checked creation in vehicleDetailsDao publishes a fully built DAO to
  // other threads.
  private volatile VehicleDetailsDao _vehicleDetailsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version this code expects. RoomOpenHelper compares it with the file's
    // version to decide between create, migrate or plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Backquoting lets the column named order, an SQL keyword, serve as a name. IF NOT EXISTS
        // makes a repeated create harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_details_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `vehicleType` TEXT, `order` TEXT, `vehicle_details` TEXT, `new_vehicle_details` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in its fixed row so that Room can check on later opens
        // that the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7f0f7c1c3a64c0e4f7a0e9d2c1b5a10')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped, and each registered callback is then told that a
        // destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `vehicle_details_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape has five nullable columns with no defaults, and id is the only
        // primary-key column (position 1). The other four have position 0, meaning they are not
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsVehicleDetailsTable = new HashMap<String, TableInfo.Column>(5);
        _columnsVehicleDetailsTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsTable.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsTable.put("order", new TableInfo.Column("order", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsTable.put("vehicle_details", new TableInfo.Column("vehicle_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetailsTable.put("new_vehicle_details", new TableInfo.Column("new_vehicle_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleDetailsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleDetailsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleDetailsTable = new TableInfo("vehicle_details_table", _columnsVehicleDetailsTable, _foreignKeysVehicleDetailsTable, _indicesVehicleDetailsTable);
        final TableInfo _existingVehicleDetailsTable = TableInfo.read(_db, "vehicle_details_table");
        // Any difference fails validation. For example, if order were stored as INTEGER, equals
        // fails and the message lists the expected TEXT column beside the one found.
        if (! _infoVehicleDetailsTable.equals(_existingVehicleDetailsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_details_table(com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse).\n"
                  + " Expected:\n" + _infoVehicleDetailsTable + "\n"
                  + " Found:\n" + _existingVehicleDetailsTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7f0f7c1c3a64c0e4f7a0e9d2c1b5a10", "5d2b1f0e8a7c4b3d9e6f1a2b3c4d5e6f");
    // The helper gets the database name and the Room callback above, so every create, upgrade and
    // open event goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vehicle_details_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects a main-thread call, because the delete, checkpoint and VACUUM below all block on
    // disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in finally commits only when setTransactionSuccessful was reached, and
      // otherwise rolls the DELETE back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `vehicle_details_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file. The cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example one the caller began before this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VehicleDetailsDao vehicleDetailsDao() {
    // Fast path without locking once the DAO exists. The synchronized block checks again so that
    // two first callers still build only one DAO.
    if (_vehicleDetailsDao != null) {
      return _vehicleDetailsDao;
    } else {
      synchronized(this) {
        if(_vehicleDetailsDao == null) {
          _vehicleDetailsDao = new VehicleDetailsDao_Impl(this);
        }
        return _vehicleDetailsDao;
      }
    }
  }
}
