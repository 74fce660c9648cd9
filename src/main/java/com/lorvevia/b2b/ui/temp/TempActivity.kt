/*
 * Hosts the temp screen. Instead of calling setManufacturer, viewAttached assigns the controller's
 * activity and binding fields directly, passes the activity to a Koin-resolved adapter, and then
 * sizes or hides the status bar spacer before setting the controller on the binding.
 */
package com.lorvevia.b2b.ui.temp

import android.view.View
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.TempManufacturer
import com.lorvevia.b2b.ui.temp.adapter.TempAdapter
import com.lorvevia.b2b.ui.temp.controller.TempController
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class TempActivity : CentralActivity<TempManufacturer>() {

    override fun layout(): Int {
        return R.layout.temp_activity
    }

    private val controllerLazy = viewModel<TempController>()
    override fun viewAttached(manufacturer: TempManufacturer) {
        val controller = controllerLazy.value
        // These assignments must come first, because the lines below read the activity and binding
        // back through the controller's lateinit fields.
        controller.mActivity = this
        controller.mManufacturer = manufacturer

        val adapter = get<TempAdapter>()
        adapter.setActivity(controller.mActivity)
        if (controller.mActivity.isLollipop())
            controller.mActivity.setupStatusBarSize(controller.mManufacturer.statusBar)
        else
            controller.mManufacturer.statusBar.visibility = View.GONE
        manufacturer.setController(controllerLazy.value)
    }
}
