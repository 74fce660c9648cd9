/*
 * Controller for the show-more screen whose setManufacturer only checks its arguments' types and
 * stores nothing.
 */
package com.lorvevia.b2b.ui.show_more.controllers

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.databinding.ShowMoreManufacturer
import com.lorvevia.b2b.ui.show_more.ShowMoreActivity

class ShowMoreController: CentralController() {
    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        // A wrong activity or binding type throws ClassCastException here, and nothing else
        // happens.
        activity as ShowMoreActivity
        manufacturer as ShowMoreManufacturer
    }

    companion object
}
