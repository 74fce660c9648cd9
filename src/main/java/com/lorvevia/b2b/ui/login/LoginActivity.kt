/*
 * Runs the login screen on a data-bound CentralActivity and passes its work to a Koin-provided
 * LoginController. viewAttached gives the controller the activity, the binding and device details.
 * It then hides the auth-code and new-user layouts below the screen. Next it either starts the
 * initial privacy flow or shows hints. Back presses close an open layout before they leave the
 * screen.
 */
package com.lorvevia.b2b.ui.login

import android.os.Build
import android.provider.Settings
import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.getScreenHeight
import com.lorvevia.b2b.app.postDelayedRunnable
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.LoginManufacturer
import com.lorvevia.b2b.ui.login.controllers.LoginController
import com.lorvevia.b2b.ui.login.controllers.LoginControllerInitial
import listeners.RetryClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : CentralActivity<ViewDataBinding>() {

    /**
     * Koin creates this lazily and keeps it for the activity, so its shown-layout flags last
     * through recreation.
     */
    val controller: LoginController by viewModel()

    override fun layout() = R.layout.activity_login

    /**
     * The auth layout is checked first. The default back behaviour runs only when neither layout
     * is open.
     */
    override fun onBackPressed() {
        when {
            controller.authLayoutShown -> controller.hideAuthLayout()
            controller.newUserLayoutShown -> controller.hideNewUserLayout()
            else -> super.onBackPressed()
        }
    }

    override fun onRestart() {
        super.onRestart()
        controller.showHints()
    }

    override fun viewAttached(binding: ViewDataBinding) {

        // This cast throws if the layout's binding is not LoginManufacturer. After it, binding is
        // smart-cast for the rest of the method.
        binding as LoginManufacturer

        with(controller) {
            // mActivity and mManufacturer must be set before the calls below that read them.
            mActivity = this@LoginActivity
            mManufacturer = binding
            // Gives one line such as "(maker) brand - model - Android 11".
            deviceInfo = """
            (${Build.MANUFACTURER}) ${Build.BRAND} - ${Build.MODEL} - ${"Android ${Build.VERSION.RELEASE}"}
        """.trimIndent()
            if (mActivity.isLollipop()) {
                mActivity.setupStatusBarSize(mManufacturer.statusBar)
            } else {
                mManufacturer.statusBar.setGone()
            }
            mActivity.setupStatusBarSize(mManufacturer.statusBar)
            mProgressCounter = ProgressCounter(this)
            // Moving each layout down by the full screen height puts its top at the bottom edge,
            // which keeps it out of view.
            hiddenOffset = getScreenHeight(mActivity)
            // Push the auth-code and new-user layouts below the screen until they are shown
            arrayOf(
                    mManufacturer.authCodeLayout.rootLayout,
                    mManufacturer.newUserLayout.rootLayout
            ).forEach { it.translationY = hiddenOffset.toFloat() }
            mActivity.mUserProvider.setDeviceId(Settings.Secure.getString(mActivity.contentResolver, Settings.Secure.ANDROID_ID))
            // If privacy has not been accepted, the initial controller step runs 500 ms later.
            // Otherwise hints show at once.
            if (!mActivity.mUserProvider.getAcceptedPrivacy()) {
                postDelayedRunnable(delay = 500L, runnable = LoginControllerInitial(this))
            } else {
                showHints()
            }
            mManufacturer.shadowLayout.setOnClickListener(RetryClickListener(this))
            // The controller is bound last, after its state is filled in.
            binding.setLoginController(this@LoginActivity.controller)
        }
    }
}
