package com.lorvevia.b2b.app

import android.util.Log

object CrashHandler {


    /**
     * Any Exception is caught and only logged; Errors and other non-Exception throwables still
     * propagate.
     */
    fun guard(block: () -> Unit) {
        guard(block, {}, {})
    }

    /**
     * Runs [block], passes any [Exception] it throws to [blockCatch] and logs its message,
     * then runs [blockFinally].
     */
    fun guard(block: () -> Unit, blockCatch: (e: Exception) -> Unit = {}, blockFinally: () -> Unit = {}) {
        try {
            block()
        } catch (e: Exception) {
            blockCatch(e)
            // When e.message is null, toString() logs the text "null" instead of throwing.
            Log.d("CentralCore", e.message.toString())
        } finally {
            blockFinally()
        }
    }

}
