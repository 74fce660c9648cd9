/*
 * Koin definition that returns an editor for the SharedPreferences already registered in the
 * scope.
 */
package com.lorvevia.b2b.app

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreferencesEditorFactory : (Scope, DefinitionParameters) -> Any {

    /**
     * Each edit() call yields an editor whose changes persist only after commit or apply.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        scope.get<SharedPreferences>().edit()
}
