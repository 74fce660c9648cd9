/*
 * Holds one product as Gson deserializes it: identity and barcode text, count bounds, tags,
 * discount rules and price strings. The class has a no-argument constructor, so Gson starts from
 * the defaults below. It then overwrites each field whose key is present, including the val and
 * private-set ones. The price and percent getters decorate the text on every read, while the
 * backing fields keep the server's raw values.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvevia.b2b.app.formatThousandsOrZero
import java.io.Serializable

@Keep
class ProductModel : Serializable {

    /**
     * The private setter only limits Kotlin callers; Gson still fills the field by reflection.
     */
    @Expose
    @SerializedName(value = "discounts")
    var discounts: List<ProductDiscountModel>? = null
        private set

    @Expose
    @SerializedName(value = "isAvailable")
    var isAvailable: Boolean = false
        private set

    @Expose
    @SerializedName(value = "tags")
    var tags: List<String>? = null
        private set

    /**
     * A key absent from the JSON leaves this empty default in place of null.
     */
    @Expose
    @SerializedName(value = "productSN")
    val productSN: String = ""

    @Expose
    @SerializedName(value = "productNO")
    val productNO: String = ""

    @Expose
    @SerializedName(value = "productDS")
    val productDS: String = ""

    @Expose
    @SerializedName(value = "productGroup")
    val productGroup: String = ""

    @Expose
    @SerializedName(value = "productType")
    val productType: String = ""

    @Expose
    @SerializedName("productUnitType")
    val productUnitType: String = ""

    @Expose
    @SerializedName("salesCode")
    val salesCode: String = ""

    @Expose
    @SerializedName("barcode")
    val barcode: String = ""

    @Expose
    @SerializedName(value = "productSupplier")
    val productSupplier: String = ""

    @Expose
    @SerializedName("expirationDate")
    val expirationDate: String = ""

    @Expose
    @SerializedName(value = "paymentDeadLine")
    val paymentDeadLine: String = "-"

    /**
     * Each read runs the stored text through formatThousandsOrZero and appends the toman sign.
     * Gson serializes the raw field, not this getter.
     */
    @Expose
    @SerializedName("sellsPrice")
    var sellsPrice: String = ""
        get() = field.formatThousandsOrZero() + " ت"

    @Expose
    @SerializedName("consumerPrices")
    var consumerPrices: String = ""
        get() = field.formatThousandsOrZero() + " ت"

    @Expose
    @SerializedName("basePrices")
    var basePrices: String = ""
        get() = field.formatThousandsOrZero() + " ت"

    /**
     * A read wraps the stored text, so "12" becomes "12 %", and the untouched default reads "0.
     * %".
     */
    @Expose
    @SerializedName(value = "percentDiscount")
    var percentDiscount: String = "0."
        get() = "$field %"

    @Expose
    @SerializedName(value = "minimumCount")
    var minimumCount: String = ""

    @Expose
    @SerializedName(value = "maximumCount")
    var maximumCount: String = ""

    @Expose
    @SerializedName(value = "inPackage")
    val inPackage: String = ""

    /**
     * Defaults to true when the response omits the key.
     */
    @Expose
    @SerializedName("isAdmin")
    val isAdmin: Boolean = true
}
