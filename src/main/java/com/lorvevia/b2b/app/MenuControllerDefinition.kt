/*
 * Supplies a Koin-style definition function that constructs a MenuController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.main.controllers.MenuController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * MenuController Definition
 *
 * Koin Factory Component Definition
 *
 * @return MenuController
 */
object MenuControllerDefinition : Function2<Scope, DefinitionParameters, MenuController> {
    /**
     * Neither argument is read; every call creates a separate MenuController.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MenuController()
}
