/*
 * No-op error handler fitting PurchaseHistoryCallback, dropping any Throwable unseen.
 */
package com.lorvevia.b2b.api

val PurchaseHistoryErrorIgnore: (Throwable) -> Unit = {}
