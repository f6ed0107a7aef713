/*
 * Implements VehicleDetailsDao over a RoomDatabase for vehicle_details_table. Each write, and the
 * delete of the whole table, runs in a database transaction inside Completable.fromCallable, so no
 * SQL runs until the Completable is subscribed. The read is wrapped by RxRoom.createSingle. Rows
 * go in through an insertion adapter that binds five columns, with the order list, the details
 * object and the string map turned into text by SourceTypeConverter. They come back through the
 * matching converter methods, so a change to one direction needs the same change to the other for
 * a row to round-trip.
 */
package com.galnovo.hyperlink.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galnovo.hyperlink.data.database.SourceTypeConverter;
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDetailsDao_Impl implements VehicleDetailsDao {
  private final RoomDatabase __db;

  // Shared by the insert binding and the query mapping, so each column is written and parsed by
  // paired methods of one converter.
  private final SourceTypeConverter __sourceTypeConverter = new SourceTypeConverter();

  private final EntityInsertionAdapter<VehicleDetailsResponse> __insertionAdapterOfVehicleDetailsResponse;

  private final EntityDeletionOrUpdateAdapter<VehicleDetailsResponse> __deletionAdapterOfVehicleDetailsResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVehicleData;

  public VehicleDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row whose key already exists is overwritten rather than failing
    // the insert. Placeholders 1 to 5 follow the column list order: id, vehicleType, order,
    // vehicle_details, new_vehicle_details.
    this.__insertionAdapterOfVehicleDetailsResponse = new EntityInsertionAdapter<VehicleDetailsResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vehicle_details_table` (`id`,`vehicleType`,`order`,`vehicle_details`,`new_vehicle_details`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleDetailsResponse value) {
        // The id is checked for null first because passing a null boxed value to bindLong would
        // throw when it unboxes.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        if (value.getVehicleType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVehicleType());
        }

        final String _tmp;
        // The order list becomes text through the converter. When the converter returns null, the
        // column gets SQL NULL instead.
        _tmp = __sourceTypeConverter.fromArrayList(value.getOrder());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }

        final String _tmp_1;
        _tmp_1 = __sourceTypeConverter.fromVehicleDetails(value.getVehicleDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }

        final String _tmp_2;
        _tmp_2 = __sourceTypeConverter.fromStringMap(value.getNewVehicleDetailMap());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    // The delete matches on id alone, so the other fields of the passed object have no effect. A
    // null id binds NULL, and `id = NULL` matches no row.
    this.__deletionAdapterOfVehicleDetailsResponse = new EntityDeletionOrUpdateAdapter<VehicleDetailsResponse>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `vehicle_details_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleDetailsResponse value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Compiled once and reused. Callers must acquire it before use and release it afterwards.
    this.__preparedStmtOfDeleteAllVehicleData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vehicle_details_table";
        return _query;
      }
    };
  }

  @Override
  public Completable insertVehicleData(final List<VehicleDetailsResponse> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list is inserted in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleDetailsResponse.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction is in finally so the transaction is closed on both success and
          // exception.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteParticularData(final VehicleDetailsResponse item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of rows that handle deletes is not used, so deleting an id that is not
          // present still completes normally.
          __deletionAdapterOfVehicleDetailsResponse.handle(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllVehicleData() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVehicleData.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllVehicleData.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<VehicleDetailsResponse>> getAllVehicleList() {
    final String _sql = "Select * From vehicle_details_table";
    // The query has no bind arguments, hence 0. It is acquired when this method is called, not on
    // subscribe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VehicleDetailsResponse>>() {
      @Override
      public List<VehicleDetailsResponse> call() throws Exception {
        // The arguments false and null ask for no copy of the cursor and give no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. A missing column throws
          // here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfVehicleDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_details");
          final int _cursorIndexOfNewVehicleDetailMap = CursorUtil.getColumnIndexOrThrow(_cursor, "new_vehicle_details");
          // The list is presized to the row count, so an empty table returns an empty list rather
          // than null.
          final List<VehicleDetailsResponse> _result = new ArrayList<VehicleDetailsResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VehicleDetailsResponse _item;
            final Long _tmpId;
            // A NULL id is kept as null, because getLong has no way to return null for a missing
            // value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpVehicleType;
            // getString yields null for a NULL cell. That null is passed as is to the field or to
            // the converter.
            _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            final List<String> _tmpOrder;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOrder);
            _tmpOrder = __sourceTypeConverter.fromString(_tmp);
            final VehicleDetailsResponse.VehicleDetails _tmpVehicleDetails;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfVehicleDetails);
            _tmpVehicleDetails = __sourceTypeConverter.toVehicleDetails(_tmp_1);
            final Map<String, String> _tmpNewVehicleDetailMap;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNewVehicleDetailMap);
            _tmpNewVehicleDetailMap = __sourceTypeConverter.fromMapString(_tmp_2);
            // The constructor takes its arguments in the order id, vehicleType, order, vehicle
            // details, detail map.
            _item = new VehicleDetailsResponse(_tmpId,_tmpVehicleType,_tmpOrder,_tmpVehicleDetails,_tmpNewVehicleDetailMap);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a converter exception does not leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is finalized, not after each run,
        // so the same Single can be subscribed more than once.
        _statement.release();
      }
    });
  }
}
