/*
 * Koin definition function that supplies the default shared preferences for the Android context of
 * the resolving scope.
 */
package com.lorvevia.b2b.app

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Helper factory to get shared preferences
 */
object HelperFactory : (Scope, DefinitionParameters) -> Any {

    /**
     * Reads the Android context from the scope, so Koin must have been started with
     * androidContext.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        getDefaultPreferences(scope.androidContext())
}
