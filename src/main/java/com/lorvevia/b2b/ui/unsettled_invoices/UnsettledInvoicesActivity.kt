/*
 * Shows unsettled invoices in a table. When the view is attached, the activity fills its
 * Koin-provided ViewModel controller with itself, the binding and a fresh table adapter, then
 * builds the column headers, wires the retry button and starts loading. A ViewModel can outlive
 * one activity instance, so every attach overwrites these references before anything reads them.
 */
package com.lorvevia.b2b.ui.unsettled_invoices

import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.UnsettledInvoicesManufacturer
import com.lorvevia.b2b.ui.unsettled_invoices.adapter.UnsettledInvoicesTableAdapter
import com.lorvevia.b2b.ui.unsettled_invoices.controller.UnsettledInvoicesController
import helper.ColumnLabelHelper
import listeners.RetryClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnsettledInvoicesActivity : CentralActivity<UnsettledInvoicesManufacturer>() {

    private val controller by viewModel<UnsettledInvoicesController>()

    override fun layout(): Int {
       return R.layout.activity_unsettled_invoices
    }

    override fun viewAttached(manufacturer: UnsettledInvoicesManufacturer) {
        controller.mActivity=this@UnsettledInvoicesActivity
        controller.mManufacturer = manufacturer
        controller.mAdapter = UnsettledInvoicesTableAdapter()

        if(controller.mActivity.isLollipop()){
            controller.mActivity.setupStatusBarSize(controller.mManufacturer.statusBar)
        }else
            controller.mManufacturer.statusBar.setGone()

        // The adapter goes onto the content container before any header or data work, so the table
        // has somewhere to show them.
        controller.mManufacturer.contentContainer.setAdapter(controller.mAdapter)
        // Header columns appear in the order these labels are added, after the ones of an earlier
        // activity are cleared.
        controller.columnHeaders.clear()
        // Nine labels are added in all, each padded with spaces on both sides.
        ColumnLabelHelper.addTo("   شماره فاکتور   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   تاریخ درخواست   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   تاریخ صدور   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   مبلغ کل   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   تخفیف کل   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   مبلغ پرداختی   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   وضعیت فاکتور   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   بدهی   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   مدت وصول   ", controller.columnHeaders)

        // The retry button gets the controller itself, so a retry acts on the same state as the
        // first load.
        controller.mManufacturer.loadingLayout.btnRefresh.setOnClickListener(
            RetryClickListener(controller))

        // Loading starts only after the adapter, headers and retry listener are in place, so an
        // early result or failure finds them ready.
        controller.loadInvoices()

        // The binding receives the controller last, once all its fields are set.
        manufacturer.setController(controller)
    }
}
