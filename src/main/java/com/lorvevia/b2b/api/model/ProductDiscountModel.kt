/*
 * Holds one discount rule from the discounts list of ProductModel, as Gson reads it. Every value
 * arrives as nullable text, including the count bounds and amounts, so callers must null-check and
 * parse it before doing any arithmetic.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data class has no defaults, so Gson builds it without a constructor, and any absent key
 * stays null.
 */
@Keep
data class ProductDiscountModel(
    @Expose
    @SerializedName("atLeast")
    val atLeast: String?,
    @Expose
    @SerializedName("atMost")
    val atMost: String?,
    @Expose
    @SerializedName("discount")
    val discount: String?,
    @Expose
    @SerializedName("discountType")
    val discountType: String?,
    @Expose
    @SerializedName("prizeCoefficient")
    val prizeCoefficient: String?,
    @Expose
    @SerializedName("prizeAmount")
    val prizeAmount: String?,
    @Expose
    @SerializedName("templateType")
    val templateType: String?
) : Serializable
