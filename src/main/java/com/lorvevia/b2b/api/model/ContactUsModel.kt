/*
 * Carries one contact entry from JSON; all five fields are nullable strings defaulting to empty,
 * and because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ContactUsModel(
    @SerializedName("title")
    @Expose
    val title: String? = "",

    @SerializedName("tell")
    @Expose
    val tell: String? = "",

    @SerializedName("email")
    @Expose
    val email: String? = "",

    @SerializedName("operator")
    @Expose
    val operator: String? = "",

    @SerializedName("desc")
    @Expose
    val desc: String? = ""
) : Serializable
