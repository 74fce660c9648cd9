/*
 * Hosts the cheques screen. When the binding is attached, it fills in the Koin-provided
 * ChequesController, gives it a Koin-resolved adapter, sets up the status bar and retry button,
 * and starts loading cheques.
 */
package com.lorvevia.b2b.ui.cheques

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.ChequesManufacturer
import com.lorvevia.b2b.ui.cheques.adapter.ChequesAdapter
import com.lorvevia.b2b.ui.cheques.controller.ChequesController
import listeners.RetryClickListener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChequesActivity : CentralActivity<ViewDataBinding>() {


    /**
     * The controller is created lazily by Koin's viewModel delegate the first time viewAttached
     * touches it.
     */
    private val viewModel: ChequesController by viewModel()
    override fun layout(): Int = R.layout.activity_cheques


    override fun viewAttached(binding: ViewDataBinding) {
        // The cast assumes activity_cheques inflates to ChequesManufacturer; any other binding
        // type throws ClassCastException here.
        val mManufacturer = binding as ChequesManufacturer
        viewModel.also {
            it.mActivity = this
            it.mManufacturer = mManufacturer
            val mAdapter = get<ChequesAdapter>()
            it.mAdapter = mAdapter
            mAdapter.mActivity = it.mActivity
            it.mManufacturer.chequesList.adapter = it.mAdapter

            if (it.mActivity.isLollipop()) {
                it.mActivity.setupStatusBarSize(it.mManufacturer.statusBar)
            } else {
                it.mManufacturer.statusBar.setGone()
            }

            it.mManufacturer.loadingLayout.btnRefresh.setOnClickListener(RetryClickListener(it))
            // Called last, once the activity, binding and adapter are all set on the controller.
            it.loadCheques()
        }

        mManufacturer.setController(viewModel)
    }
}
