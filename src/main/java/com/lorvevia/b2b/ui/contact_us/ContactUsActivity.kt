/*
 * Hosts the contact-us screen. Once the binding is attached, it fills in the ContactUsController
 * view model's activity, binding and Koin-supplied adapter, then attaches the list and status bar
 * and wires refresh. Finally it starts loading phones and hands the controller to the binding.
 */
package com.lorvevia.b2b.ui.contact_us

import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.ContactUsManufacturer
import com.lorvevia.b2b.ui.contact_us.adapter.ContactUsAdapter
import com.lorvevia.b2b.ui.contact_us.controller.ContactUsController
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsActivity : CentralActivity<ContactUsManufacturer>() {

    /**
     * Koin's viewModel delegate resolves the controller lazily, on first access in viewAttached.
     */
    private val viewModel: ContactUsController by viewModel()

    override fun layout() = R.layout.activity_contact_us

    override fun viewAttached(manufacturer: ContactUsManufacturer) {

        viewModel.apply {

            // These fields are assigned before the adapter wiring and the loadPhones call below.
            mActivity = this@ContactUsActivity
            mManufacturer = manufacturer
            mAdapter = this@ContactUsActivity.get<ContactUsAdapter>()

            mAdapter.mActivity = mActivity
            mManufacturer.contactList.adapter = mAdapter
            if (mActivity.isLollipop()) mActivity.setupStatusBarSize(mManufacturer.statusBar) else mManufacturer.statusBar.setGone()
            mManufacturer.loadingLayout.btnRefresh.setOnClickListener { loadPhones() }
            loadPhones()
        }

        // The binding receives the controller only after the first load has been started.
        manufacturer.setController(viewModel)
    }
}
