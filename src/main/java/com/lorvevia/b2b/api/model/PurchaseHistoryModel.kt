/*
 * Holds one purchase history record as Gson reads it: its number and description, item count,
 * status and type, and the date of each stage from request through pre-invoice, issue and
 * distribution to exit. It also holds the distributor and the payable and discount totals. Every
 * value is kept as nullable text.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor for
 * Gson to use. A missing key therefore yields an empty string, while an explicit JSON null still
 * yields null.
 */
@Keep
data class PurchaseHistoryModel(
    @Expose
    @SerializedName(value = "factorDs")
    val factorDs: String? = "",

    @Expose
    @SerializedName(value = "factorNo")
    val factorNo: String? = "",

    @Expose
    @SerializedName(value = "itemCount")
    val itemCount: String? = "",

    @Expose
    @SerializedName(value = "status")
    val status: String? = "",

    @Expose
    @SerializedName(value = "type")
    val type: String? = "",

    @Expose
    @SerializedName(value = "requestDate")
    val requestDate: String? = "",

    @Expose
    @SerializedName(value = "preInvoiceDate")
    val preInvoiceDate: String? = "",

    @Expose
    @SerializedName(value = "issueDate")
    val issueDate: String? = "",

    @Expose
    @SerializedName(value = "distributionDate")
    val distributionDate: String? = "",

    @Expose
    @SerializedName(value = "exitDate")
    val exitDate: String? = "",

    @Expose
    @SerializedName(value = "distributor")
    val distributor: String? = "",

    @Expose
    @SerializedName(value = "payable")
    val payable: String? = "",

    @Expose
    @SerializedName("totalDiscount")
    val totalDiscount: String? = ""
) : Serializable
