/*
 * Holds one product search result that Gson fills from JSON by each @SerializedName key. The price
 * and discount getters decorate the stored text on every read, while Gson and Java serialization
 * use the raw fields.
 */
package com.lorvevia.b2b.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvevia.b2b.app.formatThousandsOrZero
import java.io.Serializable

@Keep
class SearchModel : Serializable {
    @SerializedName("productNO")
    @Expose
    val productNO: String = ""

    @SerializedName("productDS")
    @Expose
    val productDS: String = ""

    @SerializedName("productUnitType")
    @Expose
    val productUnitType: String = ""

    @SerializedName("productSupplier")
    @Expose
    val productSupplier: String = ""


    @SerializedName("expirationDate")
    @Expose
    val expirationDate: String = ""

    @SerializedName("paymentDeadLine")
    @Expose
    val paymentDeadLine: String = "-"

    @SerializedName("sellsPrice")
    @Expose
    var sellsPrice: String? = ""
        get() = "${field.formatThousandsOrZero()} \u062a"

    @SerializedName("consumerPrices")
    @Expose
    var consumerPrices: String? = ""
        get() = "${field.formatThousandsOrZero()} \u062a"

    @SerializedName("percentDiscount")
    @Expose
    var percentDiscount: String? = "0."
        get() = "$field %"

    @SerializedName("isAvailable")
    @Expose
    val isAvailable: Boolean = true

}
