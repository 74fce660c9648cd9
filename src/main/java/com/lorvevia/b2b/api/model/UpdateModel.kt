/*
 * Describes an app update notice decoded by Gson: link, detail and note text, plus flags for
 * forcing the update and requiring HTTPS. Both flags default to false when their keys are absent.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class UpdateModel(
    @SerializedName("link")
    @Expose
    val link: String? = "",

    @SerializedName("detail")
    @Expose
    val detail: String? = "",

    @SerializedName("isForce")
    @Expose
    val isForce: Boolean? = false,

    @SerializedName("note")
    @Expose
    val note: String? = "",

    @SerializedName("httpsRequire")
    @Expose
    val httpsRequire: Boolean? = false
) : Serializable
