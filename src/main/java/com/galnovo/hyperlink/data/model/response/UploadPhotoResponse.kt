/*
 * Gson model holding one nullable string read from the photo JSON key.
 */
package com.galnovo.hyperlink.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadPhotoResponse(
    @field:Expose
        @field:SerializedName("photo")
    var photo: String?=null
)
