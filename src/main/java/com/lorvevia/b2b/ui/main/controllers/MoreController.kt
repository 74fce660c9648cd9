package com.lorvevia.b2b.ui.main.controllers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.github.florent37.kotlin.pleaseanimate.PleaseAnim
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.databinding.MainManufacturer
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import com.zenbemex.multistateswitch.MultiStateSwitch
import kotlin.jvm.internal.Ref

/**
 * The "more" panel of the home page (website, share, companies, contact, exit account) and its
 * theme settings dialog. MainActivity assigns mActivity and mManufacturer.
 */
class MoreController : CentralController() {

    lateinit var mActivity: MainActivity
    lateinit var mManufacturer: MainManufacturer

    /** Slides the home layout up to show the panel; built by MoreManufacturerLayoutListener. */
    lateinit var mOpenMenuAnimation: PleaseAnim
    var isMoreMenuOpen = false
    var exitClickedOnce = false

    var settingsDialog: AlertDialog? = null
    lateinit var mThemeSwitch: MultiStateSwitch

    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        mActivity = activity as MainActivity
        mManufacturer = manufacturer as MainManufacturer
    }

    /** Slides the home layout back, turns the settings icon back, then hides the panel. */
    fun closeMoreMenu() {
        mManufacturer.settingsImage.isEnabled = false
        ObjectAnimator.ofFloat(mManufacturer.homeLayout, "translationY", 0f).apply {
            duration = 500L
            interpolator = FastOutSlowInInterpolator()
        }.start()
        val animator = ObjectAnimator.ofFloat(mManufacturer.settingsImage, "rotation", 0f)
        animator.duration = 500L
        animator.interpolator = FastOutSlowInInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isMoreMenuOpen = false
                mManufacturer.backMenuLayout.visibility = View.INVISIBLE
                mManufacturer.settingsImage.isEnabled = true
            }
        })
        animator.start()
    }

    companion object {
        /**
         * Save button of the theme dialog: stores the chosen theme (0 dark, 1 light, 2 by the
         * hour, 3 as the system) and restarts the app from the splash screen to apply it.
         */
        @JvmStatic
        fun onThemeSaveClick(selectedTheme: Ref.IntRef, controller: MoreController, view: View?) {
            controller.mActivity.mUserProvider.apply {
                setDarkTheme(selectedTheme.element == 0)
                setLightTheme(selectedTheme.element == 1)
                setHourTheme(selectedTheme.element == 2)
                setSystemTheme(selectedTheme.element == 3)
            }
            controller.settingsDialog?.dismiss()
            controller.mActivity.showShortToastNullable("در حال اعمال پوسته")
            controller.mActivity.startActivity(SplashActivity::class.java, clearTask = true, intentOnceExtra = "theme")
        }
    }
}
