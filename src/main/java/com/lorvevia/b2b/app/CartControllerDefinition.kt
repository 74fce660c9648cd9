/*
 * Acts as a Koin-style definition function whose only job is constructing a CartController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.cart.controller.CartController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * CartController Definition
 *
 * Koin Factory Component Definition
 *
 * @return CartController
 */
object CartControllerDefinition : Function2<Scope, DefinitionParameters, CartController> {
    /**
     * Scope and parameters go unused, so each call yields a brand-new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CartController()
}
