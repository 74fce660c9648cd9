/*
 * Holds one customer record read by Gson from JSON; each property takes the value of the key in
 * its @SerializedName, so "mobilephone" fills mobilePhone.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters default to "", which gives a no-argument constructor that Gson uses, so a missing
 * key leaves "" and an explicit null stores null.
 */
@Keep
data class AuthCodeModel(
    @Expose @SerializedName("MoshtariNo") val moshtariNo: String? = "",
    @Expose @SerializedName("MoshtariSN") val moshtariSN: String? = "",
    @Expose @SerializedName("MoshtariDS") val moshtariDS: String? = "",
    @Expose @SerializedName("VahedeTejariDS") val vahedeTejariDS: String? = "",
    @Expose @SerializedName("Tel") val tel: String? = "",
    @Expose @SerializedName("mobilephone") val mobilePhone: String? = "",
    @Expose @SerializedName("Address") val address: String? = "",
    @Expose @SerializedName("tejariname") val tejariName:String? = "",
    @Expose @SerializedName("codeposti") val codePosti: String? = "",
    @Expose @SerializedName("codemeli") val codeMeli: String? = "",
    @Expose @SerializedName("cityds") val cityDs: String? = "",
): Serializable
