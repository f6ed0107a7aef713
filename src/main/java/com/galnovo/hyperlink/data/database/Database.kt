/*
 * Room database for vehicle_details_table at schema version 1, with JSON type converters.
 */
package com.galnovo.hyperlink.data.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.galnovo.hyperlink.data.database.dao.VehicleDetailsDao
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse

/**
 * exportSchema is false, so no schema file is written. Changing the entity needs a version bump.
 */
@androidx.room.Database(entities = [VehicleDetailsResponse::class], version = 1, exportSchema = false)
@TypeConverters(SourceTypeConverter::class)
abstract class Database : RoomDatabase() {
    abstract fun vehicleDetailsDao(): VehicleDetailsDao
}
