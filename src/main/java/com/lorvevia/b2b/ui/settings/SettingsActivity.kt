/*
 * Hosts the settings screen: it gives the SettingsController view model the activity and binding,
 * sizes or hides the status bar view, and drives a theme switch. The switch takes its state from
 * the current night mode, and its changes go to a listener holding the controller.
 */
package com.lorvevia.b2b.ui.settings

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.databinding.SettingsManufacturer
import com.lorvevia.b2b.ui.settings.controllers.SettingsController
import product.SettingsCheckListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : CentralActivity<ViewDataBinding>() {

    /**
     * View model of this screen, resolved through Koin.
     */
    val controller: SettingsController by viewModel()


    /**
     * Only delegates to the base class; screen setup happens in viewAttached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layout(): Int {
        return R.layout.activity_settings
    }

    override fun viewAttached(binding: ViewDataBinding) {
        val manufacturer: SettingsManufacturer = binding as SettingsManufacturer
        with(controller) {
            this.mActivity = this@SettingsActivity
            this.mManufacturer = manufacturer
            if (this@SettingsActivity.isLollipop()) controller.mActivity.setupStatusBarSize(controller.mManufacturer.statusBar)
            else controller.mManufacturer.statusBar.setGone()
            // The switch is set before its listener is attached, so reflecting the current mode
            // does not trigger a change.
            controller.mManufacturer.themeChanger.isChecked = controller.mActivity.isNightMode()
            controller.mManufacturer.themeChanger.setOnCheckedChangeListener(SettingsCheckListener(this))
        }
        manufacturer.setController(controller)
    }
}
