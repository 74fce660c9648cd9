/*
 * Describes one product line of a basket check reply, kept in the basket list of BasketCheckModel.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class BasketCheckListModel(
    @Expose @SerializedName("productNo") val productNo: String?,
    @Expose @SerializedName("productDs") val productDs: String?,
    @Expose @SerializedName("price") val price: Number?,
    @Expose @SerializedName("discount") val discount: Number?,
    @Expose @SerializedName("payable") val payable: Number?,
    @Expose @SerializedName("moreInfo") val moreInfo: String?,
): Serializable
