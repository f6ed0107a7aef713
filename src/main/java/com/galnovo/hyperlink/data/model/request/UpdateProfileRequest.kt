/*
 * Carries four nullable profile fields; Gson's default settings omit null fields, so any value
 * left null is absent from the JSON.
 */
package com.galnovo.hyperlink.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
  @Expose
  @SerializedName("email")
  val email: String?,
  @Expose
  @SerializedName("license_number")
  val licenseNumber: String?,
  @Expose
  @SerializedName("name")
  val name: String?,
  @Expose
  @SerializedName("phone")
  val phone: String?
)
