/*
 * No-op error handler fitting NewUserCallback that drops any Throwable.
 */
package com.lorvevia.b2b.api

val NewUserErrorIgnore: (Throwable) -> Unit = {}
