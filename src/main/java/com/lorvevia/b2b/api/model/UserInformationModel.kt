/*
 * Gson-mapped profile of a business user: identity, contact and address text, map coordinates,
 * nested credits and role flags. Every value is nullable, so readers must handle null even where a
 * default exists.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, a no-arg constructor exists, so JSON that lacks a field
 * keeps its empty string, 0.0, false or null, while an explicit JSON null replaces the default.
 * Coordinates default to 0.0, so a missing location reads as latitude and longitude zero rather
 * than null.
 */
@Keep
data class UserInformationModel(
    @Expose @SerializedName("userNo") val userNo: String? = "",
    @Expose @SerializedName("userDs") val userDs: String? = "",
    @Expose @SerializedName("userType") val userType: String? = "",
    @Expose @SerializedName("businessUnit") val businessUnit: String? = "",
    @Expose @SerializedName("tell") val tell: String? = "",
    @Expose @SerializedName("mobile") val mobile: String? = "",
    @Expose @SerializedName("address") val address: String? = "",
    @Expose @SerializedName("brand") val brand: String? = "",
    @Expose @SerializedName("postalCode") val postalCode: String? = "",
    @Expose @SerializedName("nationalCode") val nationalCode: String? = "",
    @Expose @SerializedName("typeOfOwnership") val typeOfOwnership: String? = "",
    @Expose @SerializedName("state") val state: String? = "",
    @Expose @SerializedName("city") val city: String? = "",
    @Expose @SerializedName("area") val area: String? = "",
    @Expose @SerializedName("guilds") val guilds: String? = "",
    @Expose @SerializedName("longitude") val longitude: Double? = 0.0,
    @Expose @SerializedName("latitude") val latitude: Double? = 0.0,
    @Expose @SerializedName("credits") val credits: UserCreditsModel? = null,
    @Expose @SerializedName("isActive") val isActive: Boolean? = false,
    @Expose @SerializedName("isAzadeh") val isAzadeh: Boolean? = false,
    @Expose @SerializedName("isAdmin") val isAdmin: Boolean? = false
) : Serializable
