/*
 * Binds the settings screen by casting the host activity and binding to their concrete types, then
 * sizing or hiding the status bar spacer. It also wires a switch that shows the current night mode
 * and changes it. setManufacturer must run before the switch listener can fire, because the
 * listener reads the lateinit fields it sets.
 */
package com.lorvevia.b2b.ui.settings.controllers

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.databinding.SettingsManufacturer
import com.lorvevia.b2b.ui.settings.SettingsActivity

class SettingsController : CentralController() {

    lateinit var mActivity: SettingsActivity
    lateinit var mManufacturer: SettingsManufacturer

    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        // These casts throw ClassCastException for any other activity or binding type, and until
        // they succeed both lateinit fields stay unset.
        this.mActivity = activity as SettingsActivity
        this.mManufacturer = manufacturer as SettingsManufacturer
        // When isLollipop() is true the spacer is sized to the status bar; otherwise it is hidden.
        if (this.mActivity.isLollipop()) this.mActivity.setupStatusBarSize(this.mManufacturer.statusBar)
        else this.mManufacturer.statusBar.setGone()
        // Setting isChecked before the listener is attached keeps this initial state from
        // triggering a theme change.
        this.mManufacturer.themeChanger.isChecked = this.mActivity.isNightMode()
        // Store the dark theme choice and reapply the theme with the matching night mode
        this.mManufacturer.themeChanger.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mActivity.mUserProvider.setDarkTheme(true)
                mActivity.applyTheme(SettingsActivity::class.java, 400L, true, AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                mActivity.mUserProvider.setDarkTheme(false)
                mActivity.applyTheme(SettingsActivity::class.java, 400L, true, AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }
}
