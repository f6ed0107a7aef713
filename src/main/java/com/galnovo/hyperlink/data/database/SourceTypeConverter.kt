/*
 * Lets Room store a VehicleDetails object, a string map and a string list as JSON text columns.
 * Each pair converts in both directions with a fresh Gson and a TypeToken that keeps the generic
 * type across erasure.
 */
package com.galnovo.hyperlink.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse

class SourceTypeConverter {

    @TypeConverter
    fun fromVehicleDetails(vehicleDetails: VehicleDetailsResponse.VehicleDetails): String? {
        val type = object : TypeToken<VehicleDetailsResponse.VehicleDetails>() {}.type
        return Gson().toJson(vehicleDetails, type)
    }
    @TypeConverter
    fun toVehicleDetails(source: String?): VehicleDetailsResponse.VehicleDetails? {
        // A null column yields null without calling Gson.
        if (source == null) {
            return null
        }
        val type = object : TypeToken<VehicleDetailsResponse.VehicleDetails>() {}.type
        return Gson().fromJson<VehicleDetailsResponse.VehicleDetails>(source, type)
    }

    @TypeConverter
    fun fromMapString(value: String?): Map<String, String>? {
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        return Gson().fromJson<Map<String, String>>(value, mapType)
    }

    @TypeConverter
    fun fromStringMap(map: Map<String, String>?): String? {
        // A null map is written as the text null, which fromMapString reads back as null, so nulls
        // survive the round trip.
        return Gson().toJson(map)
    }

    @TypeConverter
    fun fromString(value: String?): List<String>? {
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<String>?): String? {
        return Gson().toJson(list)
    }
}
