/*
 * Holds a product summary parsed from JSON, with defaults for absent keys; it has the detail
 * model's fields minus the serial, group, type, sales code, barcode and base price. The price and
 * discount getters decorate the stored raw text on every read.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvevia.b2b.app.formatThousandsOrZero
import java.io.Serializable

@Keep
class MoreProductModel : Serializable {
    @Expose
    @SerializedName("productNO")
    val productNO: String = ""

    @Expose
    @SerializedName("productDS")
    val productDS: String = ""

    @Expose
    @SerializedName("productUnitType")
    val productUnitType: String = ""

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
     * Reading formats the stored text with formatThousandsOrZero and adds a space and a fixed
     * suffix, the same as consumerPrices below.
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
    @SerializedName("percentDiscount")
    var percentDiscount: String = "0."
        get() = "$field %"

    @Expose
    @SerializedName("isAvailable")
    val isAvailable: Boolean = true
}
