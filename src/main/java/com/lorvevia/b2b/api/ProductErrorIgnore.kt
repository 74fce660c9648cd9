/*
 * No-op error handler fitting ProductCallback; any Throwable is silently dropped.
 */
package com.lorvevia.b2b.api

val ProductErrorIgnore: (Throwable) -> Unit = {}
