/*
 * Pairs a type string with a vehicle number, written by Gson as "type" and "vehicle_number".
 */
package com.galnovo.hyperlink.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteVehicleRequest(
    @Expose
    @SerializedName("type")
    val type: String,
    @Expose
    @SerializedName("vehicle_number")
    val vehicleNumber: String,
)
