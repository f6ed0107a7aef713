/*
 * Declares Room operations on vehicle_details_table, returning RxJava types so callers subscribe
 * to get the full list or to learn when a write has completed.
 */
package com.galnovo.hyperlink.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface VehicleDetailsDao {

    @Query("SELECT * FROM vehicle_details_table")
    fun getAllVehicleList(): Single<List<VehicleDetailsResponse>>

    /**
     * Rows whose primary key already exists are overwritten, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVehicleData(list: List<VehicleDetailsResponse>): Completable

    /**
     * Matches the row to delete by its primary key.
     */
    @Delete
    fun deleteParticularData(item: VehicleDetailsResponse): Completable

    @Query("DELETE FROM vehicle_details_table")
    fun deleteAllVehicleData(): Completable
}
