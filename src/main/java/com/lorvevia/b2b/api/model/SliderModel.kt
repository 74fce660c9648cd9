/*
 * Carries one slider entry decoded by Gson from the JSON keys given per field, where left_day and
 * is_active map to camelCase names.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SliderModel(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("photo")
    @Expose
    val photo: String,

    @SerializedName("link")
    @Expose
    val link: String?,

    @SerializedName("left_day")
    @Expose
    val leftDay: Int?,

    @SerializedName("is_active")
    @Expose
    val isActive: Boolean,
) : Serializable
