package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.categories.controller.CategoriesChildDetailController
import com.lorvevia.b2b.ui.categories.controller.CategoriesMasterController
import com.lorvevia.b2b.ui.main.controllers.MoreController
import com.lorvevia.b2b.ui.product.controllers.ProductController
import com.lorvevia.b2b.ui.settings.controllers.SettingsController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Applied as a Koin module body, so each registration becomes a ViewModel tied to its screen's
 * lifecycle rather than a shared singleton.
 */
object ControllerModule : (Module) -> Unit {

    override fun invoke(module: Module): Unit = module.run {
        // Definitions are resolved only when requested, so the order of these registrations does
        // not matter.
        viewModel(definition = SplashControllerFactory)
        viewModel(definition = LoginControllerFactory)
        viewModel(definition = MainControllerFactory)
        viewModel(definition = MenuControllerFactory)
        // Controllers with no dependencies are built inline; the rest use factory objects that can
        // pull dependencies from the scope.
        viewModel { MoreController() }
        viewModel { SettingsController() }
        viewModel { ProductController() }
        viewModel { CategoriesMasterController() }
        viewModel { CategoriesChildDetailController() }
        viewModel(definition = SearchControllerFactory)
        viewModel(definition = MoreProductControllerFactory)
        viewModel(definition = CartControllerFactory)
        viewModel(definition = CartFinalControllerFactory)
        viewModel(definition = ProfileControllerFactory)
        viewModel(definition = OurCompaniesControllerFactory)
        viewModel(definition = ContactUsControllerFactory)

        viewModel(definition = ChequesControllerFactory)
        viewModel(definition = UnsettledInvoicesControllerFactory)
        viewModel(definition = PurchaseHistoryControllerFactory)

        viewModel(definition = MessageControllerFactory)

    }
}
