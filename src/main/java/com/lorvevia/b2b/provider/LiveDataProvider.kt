/*
 * Holds one observable cart-counter value that pairs a kalaNo string with a count string.
 */
package com.lorvevia.b2b.provider

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

@Keep
class LiveDataProvider {

    val mCartCounter = MutableLiveData<CartCounterLiveModel>()

    data class CartCounterLiveModel(val kalaNo: String , val count: String)

}
