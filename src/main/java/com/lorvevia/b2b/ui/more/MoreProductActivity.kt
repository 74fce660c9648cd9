/*
 * Shows the products of one category by handing the binding and the intent's category number to a
 * Koin-provided controller, starting the load, and titling the page with the category description.
 */
package com.lorvevia.b2b.ui.more

import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.MoreProductManufacturer
import com.lorvevia.b2b.ui.more.controller.MoreProductController
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreProductActivity : CentralActivity<MoreProductManufacturer>() {

    override fun layout(): Int = R.layout.activity_more_product
    private val controller by viewModel<MoreProductController>()

    override fun viewAttached(manufacturer: MoreProductManufacturer) {
        // This must run before loadProducts, because showStatus and the adapter rely on the
        // binding and adapter that this call stores.
        controller.setManufacturer(this, manufacturer)

        val categoryDesc = intent.getStringExtra("cateDs") ?: ""
        controller.categorySn = intent.getStringExtra("cateSn") ?: ""

        controller.loadProducts()
        manufacturer.setController(controller)
        manufacturer.setPageTitle(categoryDesc)
    }
}
