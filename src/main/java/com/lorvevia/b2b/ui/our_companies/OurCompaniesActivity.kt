/*
 * Wires up the our-companies screen. The Koin-provided controller receives this activity and the
 * inflated binding, the status bar is sized or hidden based on isLollipop, and the binding gets
 * the controller last.
 */
package com.lorvevia.b2b.ui.our_companies

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.databinding.OurCompaniesManufacturer
import com.lorvevia.b2b.ui.our_companies.controller.OurCompaniesController
import org.koin.androidx.viewmodel.ext.android.viewModel

class OurCompaniesActivity : CentralActivity<ViewDataBinding>() {

    val controller: OurCompaniesController by viewModel()

    override fun layout(): Int = R.layout.activity_our_companies

    override fun viewAttached(binding: ViewDataBinding) {
        // The binding must be an OurCompaniesManufacturer, or this cast throws ClassCastException.
        val manufacturer = binding as OurCompaniesManufacturer
        controller.mActivity = this
        controller.mManufacturer = manufacturer

        if (isLollipop())
            controller.mActivity.setupStatusBarSize(controller.mManufacturer.statusBar)
        else
            manufacturer.statusBar.setGone()

        manufacturer.setController(controller)
    }

}
