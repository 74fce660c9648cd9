/*
 * Provides a Koin-style definition function that builds a ChequesController on request.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.cheques.controller.ChequesController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ChequesController Definition
 *
 * Koin Factory Component Definition
 *
 * @return ChequesController
 */
object ChequesControllerDefinition : Function2<Scope, DefinitionParameters, ChequesController> {
    /**
     * The scope and parameters are ignored, so each call creates a new controller.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ChequesController()
}
