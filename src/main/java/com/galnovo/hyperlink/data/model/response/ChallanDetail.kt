/*
 * Gson response wrapper holding a numeric status, an optional message and the ChallanList entries
 * under the result key.
 */
package com.galnovo.hyperlink.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChallanDetail(
    @field:Expose
    @field:SerializedName("message")
    val message: String? = null,
    @field:Expose
    @field:SerializedName("result")
    val result: List<ChallanList>,
    @field:Expose
    @field:SerializedName("status")
    val status: Int = 0
)
