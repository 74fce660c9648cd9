/*
 * Serves as a Koin-style definition function whose result is a freshly built
 * MoreProductController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.more.controller.MoreProductController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * MoreProductController Definition
 *
 * Koin Factory Component Definition
 *
 * @return MoreProductController
 */
object MoreProductControllerDefinition : Function2<Scope, DefinitionParameters, MoreProductController> {
    /**
     * Arguments are ignored; every call returns its own new MoreProductController.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MoreProductController()
}
