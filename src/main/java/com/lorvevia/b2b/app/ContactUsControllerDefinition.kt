/*
 * Exposes a Koin-style definition function whose result is a newly constructed
 * ContactUsController.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.contact_us.controller.ContactUsController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ContactUsController Definition
 *
 * Koin Factory Component Definition
 *
 * @return ContactUsController
 */
object ContactUsControllerDefinition : Function2<Scope, DefinitionParameters, ContactUsController> {
    /**
     * Neither the scope nor the parameters influence the result; each call makes a new controller.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ContactUsController()
}
