/*
 * Wraps an optional OkHttp multipart photo part alongside a separately held image path.
 */
package com.galnovo.hyperlink.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody

data class ProfilePhotoRequest(
  @Expose
  @SerializedName("photo")
  val file: MultipartBody.Part?
)
{
  /**
   * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
   */
  var selectedImagePath:String?=null
}
