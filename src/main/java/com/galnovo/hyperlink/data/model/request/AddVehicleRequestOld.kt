/*
 * Carries a full vehicle record as thirteen strings, including dates and expiry values that are
 * kept as plain text with no format checked here, each mapped by Gson to a spaced, title-case JSON
 * key.
 */
package com.galnovo.hyperlink.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String in Kotlin, but Gson sets fields reflectively, so a key missing
 * from parsed JSON can still leave one of them null.
 */
data class AddVehicleRequestOld(
    @Expose
    @SerializedName("Owner Name")
    val ownerName: String,
    @Expose
    @SerializedName("Registration No")
    val registrationNo: String,
    @Expose
    @SerializedName("Maker")
    val maker: String,
    @Expose
    @SerializedName("Model")
    val model: String,
    @Expose
    @SerializedName("Vehicle Class")
    val vehicleClass: String,
    @Expose
    @SerializedName("Chassis No")
    val chassisNo: String,
    @Expose
    @SerializedName("Engine No")
    val engineNo: String,
    @Expose
    @SerializedName("Registration Date")
    val registrationDate: String,
    @Expose
    @SerializedName("Insurance Upto")
    val insuranceUpto: String,
    @Expose
    @SerializedName("Fitness Upto")
    val fitnessUpto: String,
    @Expose
    @SerializedName("Road Tax Paid Upto")
    val roadTaxPaidUpto: String,
    @Expose
    @SerializedName("Fuel Type")
    val fuelType: String,
    @Expose
    @SerializedName("Fuel Norms")
    val fuelNorms: String
)
