/*
 * Gson model for a JSON object's "message" key, which is null if the key is absent. It is
 * Serializable, so Java serialization can carry it.
 */
package com.galnovo.hyperlink.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PushNotification(@Expose
                            @SerializedName("message")
                            var message: String ? = null) : Serializable
