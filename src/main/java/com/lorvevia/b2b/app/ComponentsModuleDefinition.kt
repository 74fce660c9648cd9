/*
 * Registers sixteen UI adapters as Koin singletons on whichever module is passed in, so each
 * adapter type resolves to one shared instance within a Koin container. The object is a plain
 * (Module) -> Unit, so it has to be invoked on a module before that module is loaded for these
 * adapters to become injectable.
 */
package com.lorvevia.b2b.app

import com.lorvevia.b2b.ui.cart.adapter.CartAdapter
import com.lorvevia.b2b.ui.categories.adapters.CateChildDetailAdapter
import com.lorvevia.b2b.ui.categories.adapters.CateMasterAdapter
import com.lorvevia.b2b.ui.cheques.adapter.ChequesAdapter
import com.lorvevia.b2b.ui.contact_us.adapter.ContactUsAdapter
import com.lorvevia.b2b.ui.main.adapters.CategoryAdapter
import com.lorvevia.b2b.ui.main.adapters.MenuAdapter
import com.lorvevia.b2b.ui.main.adapters.NewestAdapter
import com.lorvevia.b2b.ui.main.adapters.SliderAdapter
import com.lorvevia.b2b.ui.main.adapters.TopsSellsAdapter
import com.lorvevia.b2b.ui.main.adapters.WonderAdapter
import com.lorvevia.b2b.ui.messages.adapter.MessageAdapter
import com.lorvevia.b2b.ui.more.adapter.MoreProductAdapter
import com.lorvevia.b2b.ui.purchase_history.adapter.PurchaseHistoryAdapter
import com.lorvevia.b2b.ui.search.adapter.SearchAdapter
import com.lorvevia.b2b.ui.temp.adapter.TempAdapter
import kotlin.Unit
import org.koin.core.module.Module

/**
 * Definition Module
 *
 * Koin Definition Module
 */
@Suppress("FunctionName")
object ComponentsModuleDefinition : (Module) -> Unit {
    /**
     * Each adapter is built with a no-argument constructor, so none of these definitions depends
     * on any other Koin entry.
     */
    override fun invoke(module: Module) {
        // apply makes the given module the receiver, so each single call below registers into it.
        module.apply {
            // With single, the first instance created is kept, and every screen that injects the
            // same adapter type receives that one object, along with whatever state it holds.
            single { SliderAdapter() }
            single { WonderAdapter() }
            single { NewestAdapter() }
            single { TopsSellsAdapter() }
            single { CategoryAdapter() }
            single { MenuAdapter() }
            single { CateMasterAdapter() }
            single { CateChildDetailAdapter() }
            single { SearchAdapter() }
            single { MoreProductAdapter() }
            single { CartAdapter() }
            single { ContactUsAdapter() }
            single { ChequesAdapter() }
            single { PurchaseHistoryAdapter() }
            single { MessageAdapter() }
            single { TempAdapter() }
        }
    }
}
