/*
 * Hosts the purchase history screen; its controller comes lazily from Koin's viewModel delegate
 * and is connected to the binding once the view is attached.
 */
package com.lorvevia.b2b.ui.purchase_history

import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.PurchaseHistoryManufacturer
import com.lorvevia.b2b.ui.purchase_history.controller.PurchaseHistoryController
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("MemberVisibilityCanBePrivate", "LiftReturnOrAssignment")
class PurchaseHistoryActivity :
    CentralActivity<PurchaseHistoryManufacturer>() {


    // > members
    private val controller by viewModel<PurchaseHistoryController>()
    // <

    // >> overrides
    override fun viewAttached(manufacturer: PurchaseHistoryManufacturer) {
        // setManufacturer already starts the first load, so that load begins before the binding
        // receives the controller.
        controller.setManufacturer(this, manufacturer)
        manufacturer.setController(controller)
    }
    override fun layout() = R.layout.activity_purchase_history
    // <<
}
