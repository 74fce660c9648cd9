package com.lorvevia.b2b.ui.cheques

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.ChequesManufacturer
import com.lorvevia.b2b.ui.cheques.adapter.ChequesAdapter
import com.lorvevia.b2b.ui.cheques.controller.ChequesController
import listeners.ContactUsRetryClickListener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChequesActivity : CentralActivity<ChequesController>() {


    private val viewModel: ChequesController by viewModel()
    override fun layout(): Int = R.layout.activity_cheques


    override fun viewAttached(binding: ViewDataBinding) {
        // This cast only works if R.layout.activity_cheques generates ChequesManufacturer.
        val mManufacturer = binding as ChequesManufacturer
        viewModel.also {
            it.activity = this
            it.manufacturer = mManufacturer
            // The adapter gets its activity and list before loadCheques, so the results have
            // somewhere to go.
            val mAdapter = get() as ChequesAdapter
            it.adapter = mAdapter
            mAdapter.mActivity = it.activity
            it.manufacturer.chequesList.adapter = it.adapter

            if (it.activity.isLollipop) {
                it.activity.setupStatusBarSize(it.manufacturer.mStatusBar)
            } else {
                it.manufacturer.mStatusBar.setGone()
            }

            // The retry button calls back into this same controller instance.
            it.manufacturer.loadingLayout.retryButton.setOnClickListener(ContactUsRetryClickListener(it))
            it.loadCheques()
        }

        mManufacturer.controller = viewModel
    }
}
