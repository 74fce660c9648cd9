/*
 * Connects TempActivity and its binding to a TempAdapter taken from Koin, and on Lollipop or later
 * sizes the status bar view, otherwise hides it.
 */
package com.lorvevia.b2b.ui.temp.controller

import android.view.View
import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.databinding.TempManufacturer
import com.lorvevia.b2b.ui.temp.TempActivity
import com.lorvevia.b2b.ui.temp.adapter.TempAdapter
import org.koin.android.ext.android.get

class TempController : CentralController() {

    lateinit var mActivity: TempActivity
    lateinit var mManufacturer: TempManufacturer

    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        mActivity = activity as TempActivity
        mManufacturer = manufacturer as TempManufacturer
        // mActivity must be assigned first, because the adapter is resolved from Koin through the
        // activity and then pointed back at that same activity.
        var mAdapter : TempAdapter = mActivity.get()
        mAdapter.mActivity = mActivity
        if(mActivity.isLollipop()){
            mActivity.setupStatusBarSize(mManufacturer.statusBar)
        }else mManufacturer.statusBar.visibility = View.GONE
    }
}
