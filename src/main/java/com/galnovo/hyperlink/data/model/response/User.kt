/*
 * Profile model whose five nullable string properties map to the JSON keys shown; @field places
 * the annotations on the backing fields, which Gson reads by reflection.
 */
package com.galnovo.hyperlink.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class User(
    @field:Expose
    @field:SerializedName("name")
    var name: String? = null,
    @field:Expose
    @field:SerializedName("email")
    var email: String? = null,
    @field:Expose
    @field:SerializedName("phone")
    var phone: String? = null,
    @field:Expose
    @field:SerializedName("license_number")
    var license_number: String? = null,

    @field:Expose
    @field:SerializedName("photo")
    var photo: String? = null
)
