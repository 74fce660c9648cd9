/*
 * Hands onError a new Throwable carrying only the exception's message.
 */
package com.lorvevia.b2b.api

class EditErrorHandler(
        private val onError: (Throwable) -> Unit
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) = onError(Throwable(exception.message.toString()))
}
