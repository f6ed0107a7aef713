/*
 * Gson maps the JSON fields code, message and data onto this envelope, and the data type varies
 * per call.
 */
package com.galnovo.hyperlink.data.model.base

import com.google.gson.annotations.SerializedName

data class ResponseBody<T>(
    @SerializedName("code")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: T)
