/*
 * Wraps one registration number, which Gson writes under the JSON key "Registration No", space
 * included.
 */
package com.galnovo.hyperlink.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddVehicleRequest(
    @Expose
    @SerializedName("Registration No")
    val registrationNo: String
)
