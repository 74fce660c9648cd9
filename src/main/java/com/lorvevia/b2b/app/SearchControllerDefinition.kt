/*
 * Provides a Koin-style definition function that constructs a SearchController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.search.controller.SearchController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * SearchController Definition
 *
 * Koin Factory Component Definition
 *
 * @return SearchController
 */
object SearchControllerDefinition : Function2<Scope, DefinitionParameters, SearchController> {
    /**
     * Neither argument is read, so each call returns a separate new SearchController.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SearchController()
}
