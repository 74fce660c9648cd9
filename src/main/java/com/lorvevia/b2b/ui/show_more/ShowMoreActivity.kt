/*
 * Hosts the show-more screen, which inflates activity_show_more. Once the binding is attached, it
 * hands the activity and binding to a Koin view-model controller and then sets that controller on
 * the binding.
 */
package com.lorvevia.b2b.ui.show_more

import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.ShowMoreManufacturer
import com.lorvevia.b2b.ui.show_more.controllers.ShowMoreController
import kotlin.Lazy
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShowMoreActivity : CentralActivity<ShowMoreManufacturer>() {

    override fun layout(): Int {
        return R.layout.activity_show_more
    }

    /**
     * viewModel() is lazy, so the controller is created on the first .value read in viewAttached
     * and is scoped to this activity's ViewModel store.
     */
    private val controllerLazy: Lazy<ShowMoreController> = viewModel<ShowMoreController>()
    override fun viewAttached(manufacturer: ShowMoreManufacturer) {
        controllerLazy.value.setManufacturer(this, manufacturer)
        manufacturer.setController(controllerLazy.value)
    }
}
