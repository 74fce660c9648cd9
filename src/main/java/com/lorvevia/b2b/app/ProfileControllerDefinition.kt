/*
 * Acts as a Koin-style definition function that builds a ProfileController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.profile.controller.ProfileController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ProfileController Definition
 *
 * Koin Factory Component Definition
 *
 * @return ProfileController
 */
object ProfileControllerDefinition : Function2<Scope, DefinitionParameters, ProfileController> {
    /**
     * Both arguments go unused, so every invocation yields a fresh ProfileController.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ProfileController()
}
