/*
 * Wraps a single optional name decoded from the JSON key "name", which defaults to empty text.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TempModel(
    @SerializedName("name")
    @Expose
    val name: String? = "",
) : Serializable
