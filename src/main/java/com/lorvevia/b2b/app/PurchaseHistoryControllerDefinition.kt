/*
 * Supplies a Koin-style definition function that produces a new PurchaseHistoryController each
 * time it runs.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.purchase_history.controller.PurchaseHistoryController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * PurchaseHistoryController Definition
 *
 * Koin Factory Component Definition
 *
 * @return PurchaseHistoryController
 */
object PurchaseHistoryControllerDefinition : Function2<Scope, DefinitionParameters, PurchaseHistoryController> {
    /**
     * Scope and parameters are ignored; the controller is built with no arguments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PurchaseHistoryController()
}
