/*
 * Describes one top-selling product decoded by Gson. All four properties are nullable, and the
 * payment price is a float rather than text.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TopSellsModel(
    @SerializedName("productNO")
    @Expose
    val productNO: String?,

    @SerializedName("productDS")
    @Expose
    val productDS: String?,

    @SerializedName("paymentPrice")
    @Expose
    val paymentPrice: Float?,

    @SerializedName("isAvailable")
    @Expose
    val isAvailable: Boolean?,
) : Serializable
