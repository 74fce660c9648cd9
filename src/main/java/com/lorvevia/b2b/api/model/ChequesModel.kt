/*
 * One cheque entry read by Gson, with every field kept as text.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Price and the dates are Strings, so parse them before sorting or summing; missing keys fall back
 * to "" through the generated no-argument constructor.
 */
@Keep
data class ChequesModel(
    @Expose @SerializedName("bankName") val bankName: String? = "",
    @Expose @SerializedName("chequeDate") val chequeDate: String? = "",
    @Expose @SerializedName("chequeNumber") val chequeNumber: String? = "",
    @Expose @SerializedName("price") val price: String? = "",
    @Expose @SerializedName("dueDate") val dueDate: String? = "",
    @Expose @SerializedName("status") val status: String? = "",
): Serializable
