/*
 * Works as a Koin-style definition function that builds the LoginController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.login.controllers.LoginController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * LoginController Definition
 *
 * Koin Factory Component Definition
 *
 * @return LoginController
 */
object LoginControllerDefinition : Function2<Scope, DefinitionParameters, LoginController> {
    /**
     * Both arguments go unused; every call constructs a new LoginController.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoginController()
}
