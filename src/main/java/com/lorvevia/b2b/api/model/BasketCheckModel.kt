/*
 * Wraps a basket check reply holding basketSn, a list of BasketCheckListModel lines and a message.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * basketSn is a Double, so a JSON value of 12 reads as 12.0.
 */
@Keep
data class BasketCheckModel(
    @Expose @SerializedName("basketSn") val basketSn: Double?,
    @Expose @SerializedName("basket") val basket: List<BasketCheckListModel>?,
    @Expose @SerializedName("message") val message: String?,
): Serializable
