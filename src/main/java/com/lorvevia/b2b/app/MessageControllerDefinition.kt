/*
 * Provides a Koin-style definition function that yields a new MessageController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.messages.controller.MessageController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * MessageController Definition
 *
 * Koin Factory Component Definition
 *
 * @return MessageController
 */
object MessageControllerDefinition : Function2<Scope, DefinitionParameters, MessageController> {
    /**
     * The scope and parameters play no part, so each invocation builds another controller.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MessageController()
}
