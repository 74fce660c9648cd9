/*
 * Shows the splash layout and binds a Koin view-model controller to it. It can apply the initial
 * theme at launch and ignores back presses.
 */
package com.lorvevia.b2b.ui.splash

import android.os.Bundle
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.CentralCore
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.SplashManufacturer
import com.lorvevia.b2b.ui.splash.controller.SplashController
import kotlin.Lazy
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : CentralActivity<SplashManufacturer>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // When the launching intent's "data" extra equals "theme", the core's initial theme is
        // applied before super.onCreate runs. A missing intent or extra skips this step.
        intent?.let { it.getStringExtra("data")?.let {
            if (it == "theme") CentralCore.getInstance().initialTheme() }
        }
        super.onCreate(savedInstanceState)
    }

    // Back navigation is ignored on the splash screen
    override fun onBackPressed() {}

    override fun layout(): Int {
        return R.layout.activity_splash
    }

    /**
     * Resolved lazily, so the controller is created on the first .value read in viewAttached.
     */
    private val controllerLazy: Lazy<SplashController> = viewModel<SplashController>()
    override fun viewAttached(manufacturer: SplashManufacturer) {
        controllerLazy.value.setManufacturer(this,manufacturer)
        manufacturer.setController(controllerLazy.value)
    }
}
