/*
 * Gson-mapped credit status and balance, both kept as strings.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With no defaults, absent fields arrive null, and callers must parse creditBalance themselves.
 */
@Keep
data class UserCreditsModel(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("creditBalance") val creditBalance: String?
) : Serializable
