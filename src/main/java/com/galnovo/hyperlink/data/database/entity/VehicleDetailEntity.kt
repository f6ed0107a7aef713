/*
 * Holds a vehicle record read from JSON by Gson: a type string plus a nested block of registration
 * fields, all nullable and Serializable so the object can go through Java serialization.
 */
package com.galnovo.hyperlink.data.database.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VehicleDetailEntity(
    var id: Long?,
    @SerializedName("vehicle_type")
    @Expose var vehicleType: String?,
    @SerializedName("vehicle_details")
    @Expose var vehicleDetails: VehicleDetails?
) : Serializable {
    data class VehicleDetails(
        @SerializedName("Owner Name")
        @Expose var ownerName: String?,
        @SerializedName("Registration No")
        @Expose  var registrationNo: String?,
        @SerializedName("Maker")
        @Expose  var maker: String?,
        @SerializedName("Model")
        @Expose var model: String?,
        @SerializedName("Vehicle Class")
        @Expose var vehicleClass: String?,
        @SerializedName("Chassis No")
        @Expose var chassisNo: String?,
        @SerializedName("Engine No")
        @Expose var engineNo: String?,
        @SerializedName("Registration Date")
        @Expose var registrationDate: String?,
        @SerializedName("Insurance Upto")
        @Expose var insuranceUpto: String?,
        @SerializedName("Fitness Upto")
        @Expose var fitnessUpto: String?,
        @SerializedName("Road Tax Paid Upto")
        @Expose var roadTaxPaidUpto: String?,
        @SerializedName("Fuel Type")
        @Expose var fuelType: String?,
        @SerializedName("Fuel Norms")
        @Expose var fuelNorms: String?,

        ) : Serializable
}
