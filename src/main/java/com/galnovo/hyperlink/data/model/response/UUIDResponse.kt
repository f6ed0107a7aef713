/*
 * Gson model for a reply carrying a token and a limit, both kept as nullable strings.
 */
package com.galnovo.hyperlink.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UUIDResponse(
    @field:Expose
    @field:SerializedName("token")
    var token: String? = null,
    @field:Expose
    @field:SerializedName("limit")
    var limit: String? = null
)
