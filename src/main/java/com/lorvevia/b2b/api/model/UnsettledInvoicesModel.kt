/*
 * Holds one unsettled invoice row decoded by Gson, with every amount, date and status kept as
 * nullable text that defaults to empty. Because all nine parameters have defaults, Kotlin also
 * generates a no-argument constructor, and Gson uses it, so absent keys keep those defaults.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class UnsettledInvoicesModel(
    @SerializedName("factorNo")
    @Expose
    val factorNo: String? = "",

    @SerializedName("requestDate")
    @Expose
    val requestDate: String? = "",

    @SerializedName("issueDate")
    @Expose
    val issueDate: String? = "",

    @SerializedName("totalPrice")
    @Expose
    val totalPrice: String? = "",

    @SerializedName("totalDiscount")
    @Expose
    val totalDiscount: String? = "",

    @SerializedName("payable")
    @Expose
    val payable: String? = "",

    @SerializedName("status")
    @Expose
    val status: String? = "",

    @SerializedName("debt")
    @Expose
    val debt: String? = "",

    @SerializedName("receiptTime")
    @Expose
    val receiptTime: String? = "",
) : Serializable
