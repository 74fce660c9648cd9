/*
 * A product record that Gson fills from or writes to JSON using the listed key names, carrying
 * product identity and description, payment and discounted price, discount percent, supplier,
 * expiration and payment-deadline dates, and availability. Every field is nullable, so a key
 * absent from the JSON simply leaves that property null. Dates stay raw strings and are never
 * parsed here.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops code shrinking from renaming these properties, which Gson reads by reflection, and
 * Serializable lets an instance be passed whole through Android intents or bundles.
 */
@Keep
data class WondersModel(
                        @Expose @SerializedName("productNO") val productNO: String?,
                          @Expose @SerializedName("productDS") val productDS: String?,
                          @Expose @SerializedName("paymentPrice") val paymentPrice: Float?,
                          @Expose @SerializedName("discountedPrice") val discountedPrice: Float?,
                          @Expose @SerializedName("discountPercent") val discountPercent: Float?,
                          @Expose @SerializedName("productSupplier") val productSupplier: String?,
                          @Expose @SerializedName("expirationDate") val expirationDate: String?,
                          @Expose @SerializedName("paymentDeadLine") val paymentDeadLine: String?,
                          @Expose @SerializedName("isAvailable") val isAvailable: Boolean?
                        ): Serializable {
}
