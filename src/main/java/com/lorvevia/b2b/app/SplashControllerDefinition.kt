/*
 * Serves as a Koin-style definition function that builds the SplashController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.splash.controller.SplashController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * SplashController Definition
 *
 * Koin Factory Component Definition
 *
 * @return SplashController
 */
object SplashControllerDefinition : Function2<Scope, DefinitionParameters, SplashController> {
    /**
     * The scope and parameters have no effect; every invocation constructs a new controller.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SplashController()
}
