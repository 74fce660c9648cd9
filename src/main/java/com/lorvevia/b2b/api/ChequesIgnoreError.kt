/*
 * A stateless no-op with onError's type that drops cheques failures.
 */
package com.lorvevia.b2b.api

object ChequesIgnoreError :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {}
}
