/*
 * Holds the our-companies activity and binding for one screen. setManufacturer casts both to their
 * concrete types, stores them, then sizes the status bar or hides it.
 */
package com.lorvevia.b2b.ui.our_companies.controller

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.databinding.OurCompaniesManufacturer
import com.lorvevia.b2b.ui.our_companies.OurCompaniesActivity

class OurCompaniesController : CentralController() {

    /**
     * Both fields are lateinit, so reading either before it is assigned, here or by the activity,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: OurCompaniesActivity
    lateinit var mManufacturer: OurCompaniesManufacturer

    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {

        this.mActivity = activity as OurCompaniesActivity
        this.mManufacturer = manufacturer as OurCompaniesManufacturer

        if (this.mActivity.isLollipop())
            this.mActivity.setupStatusBarSize(this.mManufacturer.statusBar)
        else
            this.mManufacturer.statusBar.setGone()

    }

}
