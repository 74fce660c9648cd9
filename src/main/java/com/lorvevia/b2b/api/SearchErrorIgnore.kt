/*
 * No-op error handler fitting SearchCallback; any Throwable is discarded.
 */
package com.lorvevia.b2b.api

val SearchErrorIgnore: (Throwable) -> Unit = {}
