/*
 * Acts as a Koin-style definition function that produces a MainController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.main.controllers.MainController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * MainController Definition
 *
 * Koin Factory Component Definition
 *
 * @return MainController
 */
object MainControllerDefinition : Function2<Scope, DefinitionParameters, MainController> {
    /**
     * Scope and parameters are ignored, so each invocation returns a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MainController()
}
