/*
 * A stateless no-op with onError's type that drops child detail failures.
 */
package com.lorvevia.b2b.api

object CateChildDetailIgnoreError :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {}
}
