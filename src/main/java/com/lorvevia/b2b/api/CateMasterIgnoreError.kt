/*
 * A stateless no-op with onError's type that drops master category failures.
 */
package com.lorvevia.b2b.api

object CateMasterIgnoreError :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {}
}
