/*
 * Exposes a Koin-style definition function that constructs an OurCompaniesController on demand.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.our_companies.controller.OurCompaniesController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * OurCompaniesController Definition
 *
 * Koin Factory Component Definition
 *
 * @return OurCompaniesController
 */
object OurCompaniesControllerDefinition : Function2<Scope, DefinitionParameters, OurCompaniesController> {
    /**
     * Neither the scope nor the parameters are used; each call creates a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = OurCompaniesController()
}
