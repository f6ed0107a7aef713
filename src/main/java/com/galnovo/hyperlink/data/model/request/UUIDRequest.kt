/*
 * Bundles a uuid with device type, model, OS and token strings, each written by Gson under its
 * snake_case key.
 */
package com.galnovo.hyperlink.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UUIDRequest(
  @Expose
  @SerializedName("uuid")
  val uuid: String,
 @Expose
  @SerializedName("device_type")
   val deviceType: String,
  @Expose
 @SerializedName("device_model")
  val deviceModel: String,
 @Expose
  @SerializedName("device_os")
  val deviceOs: String,
  @Expose
 @SerializedName("device_token")
  val deviceToken: String
)
