/*
 * Request payload holding a vehicle type and number, each named in JSON by the SerializedName key
 * shown.
 */
package com.galnovo.hyperlink.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VehicleDetailsRequest(
    @field:Expose
    @field:SerializedName("type")
    val type: String,
    @field:Expose
    @field:SerializedName("vehicle_number")
    val vehicleNumber: String
)
