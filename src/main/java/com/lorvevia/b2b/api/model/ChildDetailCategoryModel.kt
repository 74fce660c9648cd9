/*
 * Holds one product's detail record parsed from JSON, each field bound to a key by
 * @SerializedName, with a default kept when the key is absent. Price fields store raw text and
 * decorate it only on read, so serialization by field reflection sees the stored value.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvevia.b2b.app.formatThousandsOrZero
import java.io.Serializable

@Keep
class ChildDetailCategoryModel : Serializable {
    @Expose
    @SerializedName("productSN")
    val productSN: String = ""

    @Expose
    @SerializedName("productNO")
    val productNO: String = ""

    @Expose
    @SerializedName("productDS")
    val productDS: String = ""

    @Expose
    @SerializedName("productGroup")
    val productGroup: String = ""

    @Expose
    @SerializedName("productType")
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
    @SerializedName("productSupplier")
    val productSupplier: String = ""

    @Expose
    @SerializedName("expirationDate")
    val expirationDate: String = ""

    @Expose
    @SerializedName("paymentDeadLine")
    val paymentDeadLine: String = "-"

    /**
     * Each read passes the stored text through formatThousandsOrZero and appends a space and a
     * fixed suffix; consumerPrices and basePrices repeat this getter.
     */
    @Expose
    @SerializedName("sellsPrice")
    var sellsPrice: String = ""
        get() = "${field.formatThousandsOrZero()} ت"

    @Expose
    @SerializedName("consumerPrices")
    var consumerPrices: String = ""
        get() = "${field.formatThousandsOrZero()} ت"

    @Expose
    @SerializedName("basePrices")
    var basePrices: String = ""
        get() = "${field.formatThousandsOrZero()} ت"

    /**
     * A stored "15" reads as "15 %", and the default reads as "0. %".
     */
    @Expose
    @SerializedName("percentDiscount")
    var percentDiscount: String = "0."
        get() = "$field %"

    @Expose
    @SerializedName("isAvailable")
    val isAvailable: Boolean = true
}
