/*
 * A stateless no-op of type (Throwable) -> Unit that drops contact-us errors.
 */
package com.lorvevia.b2b.api

object ContactUsIgnoreError :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {}
}
