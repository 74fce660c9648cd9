/*
 * Gson maps this product summary by each field's @SerializedName key, and because every property
 * is nullable, a key missing from the JSON leaves that property null.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NewestModel(
    @Expose
    @SerializedName(value = "productNO")
    val productNO: String?,

    @Expose
    @SerializedName(value = "productDS")
    val productDS: String?,

    @Expose
    @SerializedName(value = "paymentPrice")
    val paymentPrice: Float?,

    @Expose
    @SerializedName(value = "isAvailable")
    val isAvailable: Boolean?

) : Serializable
