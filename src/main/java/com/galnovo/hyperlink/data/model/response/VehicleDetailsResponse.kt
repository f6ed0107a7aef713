/*
 * Holds a vehicle record decoded from JSON through Gson annotations, with fixed vehicle fields in
 * a nested class and further fields in a string map. The record also acts as a RecyclerViewItem,
 * taking its list id from the nested registration number.
 */
package com.galnovo.hyperlink.data.model.response

import com.elmelia.superadapter.model.RecyclerViewItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so a record can travel as a serialized object; the nested VehicleDetails
 * must be Serializable too, or serializing a record that has details would fail.
 */
data class VehicleDetailsResponse(
    var id: Long?,
    @SerializedName("vehicle_type")
    @Expose
    var vehicleType: String?,
    @SerializedName("order")
    @Expose
    var order: List<String>,
    @SerializedName("vehicle_details")
    @Expose
    var vehicleDetails: VehicleDetails?,
    @SerializedName("new_vehicle_details")
    @Expose
    var newVehicleDetailMap: Map<String, String>
) : Serializable, RecyclerViewItem {
    /**
     * With no registration number and id 42 this returns "42"; if id is also null, toString on the
     * null Long gives the text "null".
     */
    override fun getItemId(): String {
        // The registration number serves as the list item's id; an entry without one uses its id.
        return vehicleDetails?.registrationNo ?: id.toString()
    }

    /**
     * The JSON keys contain spaces and capitals, so each field names its key explicitly; dates
     * stay as raw strings and are not parsed here.
     */
    data class VehicleDetails(
        @SerializedName("Owner Name")
        @Expose
        var ownerName: String?,
        @SerializedName("Registration No")
        @Expose
        var registrationNo: String?,
        @SerializedName("Maker")
        @Expose
        var maker: String?,
        @SerializedName("Model")
        @Expose
        var model: String?,
        @SerializedName("Vehicle Class")
        @Expose
        var vehicleClass: String?,
        @SerializedName("Chassis No")
        @Expose
        var chassisNo: String?,
        @SerializedName("Engine No")
        @Expose
        var engineNo: String?,
        @SerializedName("Registration Date")
        @Expose
        var registrationDate: String?,
        @SerializedName("Insurance Upto")
        @Expose
        var insuranceUpto: String?,
        @SerializedName("Fitness Upto")
        @Expose
        var fitnessUpto: String?,
        @SerializedName("Road Tax Paid Upto")
        @Expose
        var roadTaxPaidUpto: String?,
        @SerializedName("Fuel Type")
        @Expose
        var fuelType: String?,
        @SerializedName("Fuel Norms")
        @Expose
        var fuelNorms: String?
    ) : Serializable
}
