/*
 * Registers every screen controller in a Koin module as a view model definition, so that screens
 * can get them through Koin's view model lookup. The object is itself a function taking a Module,
 * and calling it adds all of these registrations to that module in one pass. Some entries pass a
 * separately declared definition object, while others build the controller directly with a
 * no-argument constructor.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.categories.controller.CategoriesChildDetailController
import com.lorvevia.b2b.ui.categories.controller.CategoriesMasterController
import com.lorvevia.b2b.ui.main.controllers.MoreController
import com.lorvevia.b2b.ui.product.controllers.ProductController
import com.lorvevia.b2b.ui.settings.controllers.SettingsController
import com.lorvevia.b2b.ui.show_more.controllers.ShowMoreController
import com.lorvevia.b2b.ui.temp.controller.TempController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object ControllerModule : (Module) -> Unit {

    /**
     * run makes the given module the receiver, so each viewModel call below registers into that
     * module rather than creating a new one.
     */
    override fun invoke(module: Module): Unit = module.run {
        viewModel(definition = SplashControllerDefinition)
        viewModel(definition = LoginControllerDefinition)
        viewModel(definition = MainControllerDefinition)
        viewModel(definition = MenuControllerDefinition)
        // These lambda entries take nothing from the scope, so these controllers are built without
        // injected dependencies.
        viewModel { MoreController() }
        viewModel { SettingsController() }
        viewModel { ProductController() }
        viewModel { CategoriesMasterController() }
        viewModel { CategoriesChildDetailController() }
        viewModel(definition = SearchControllerDefinition)
        viewModel(definition = MoreProductControllerDefinition)
        viewModel(definition = CartControllerDefinition)
        viewModel(definition = CartFinalControllerDefinition)
        viewModel(definition = ProfileControllerDefinition)
        viewModel(definition = OurCompaniesControllerDefinition)
        viewModel(definition = ContactUsControllerDefinition)

        viewModel(definition = ChequesControllerDefinition)
        viewModel(definition = UnsettledInvoicesControllerDefinition)
        viewModel(definition = PurchaseHistoryControllerDefinition)

        viewModel(definition = MessageControllerDefinition)
        viewModel { TempController() }
        viewModel { ShowMoreController() }

    }
}
