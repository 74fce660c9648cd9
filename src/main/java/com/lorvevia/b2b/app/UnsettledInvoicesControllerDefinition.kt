/*
 * Exposes a Koin-style definition function whose only output is a newly constructed
 * UnsettledInvoicesController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.unsettled_invoices.controller.UnsettledInvoicesController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * UnsettledInvoicesController Definition
 *
 * Koin Factory Component Definition
 *
 * @return UnsettledInvoicesController
 */
object UnsettledInvoicesControllerDefinition : Function2<Scope, DefinitionParameters, UnsettledInvoicesController> {
    /**
     * Both arguments go unused, so each call builds a fresh UnsettledInvoicesController with no
     * inputs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UnsettledInvoicesController()
}
