/*
 * Serves as a Koin-style definition function that produces the final-step cart controller,
 * CartFinalController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.cart_final.controller.CartFinalController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * CartFinalController Definition
 *
 * Koin Factory Component Definition
 *
 * @return CartFinalController
 */
object CartFinalControllerDefinition : Function2<Scope, DefinitionParameters, CartFinalController> {
    /**
     * Neither argument is read; every invocation returns a fresh CartFinalController.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CartFinalController()
}
