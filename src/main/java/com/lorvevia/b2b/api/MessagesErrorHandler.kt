/*
 * Gives onError a new Throwable with only the exception's message; a null message becomes "null".
 */
package com.lorvevia.b2b.api

class MessagesErrorHandler(
        private val onError: (Throwable) -> Unit
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) = onError(Throwable(exception.message.toString()))
}
