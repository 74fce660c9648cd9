/*
 * A stateless no-op with onError's type that drops any basket submit failure.
 */
package com.lorvevia.b2b.api

object BasketSubmitIgnoreError :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {}
}
