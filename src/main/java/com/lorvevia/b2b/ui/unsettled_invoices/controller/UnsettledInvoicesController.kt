/*
 * Shows a table of unsettled invoices fetched from the API, with a loading, failure, empty or
 * success state laid over it. setManufacturer must run first. It binds the activity and the view,
 * attaches the table adapter, fills the nine column headers and then starts the first load.
 * loadInvoices posts the request and, on a good reply, rebuilds the row headers and cells
 * together, one row per invoice, before passing them to the adapter. showState is the one place
 * that switches the loading layout's views, and the retry button calls loadInvoices again.
 */
package com.lorvevia.b2b.ui.unsettled_invoices.controller

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.api.APIResponseStatus
import com.lorvevia.b2b.app.formatThousands
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.databinding.UnsettledInvoicesManufacturer
import com.lorvevia.b2b.ui.unsettled_invoices.UnsettledInvoicesActivity
import com.lorvevia.b2b.ui.unsettled_invoices.adapter.UnsettledInvoicesTableAdapter
import com.lorvevia.b2b.ui.cart_final.model.CellModel
import com.lorvevia.b2b.ui.cart_final.model.ColumnHeaderModel
import com.lorvevia.b2b.ui.cart_final.model.RowHeaderModel
import cart2.ErrorUtils

class UnsettledInvoicesController : CentralController() {

    /**
     * Set only in setManufacturer. Reading either one before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: UnsettledInvoicesActivity
    lateinit var mManufacturer: UnsettledInvoicesManufacturer

    lateinit var mAdapter: UnsettledInvoicesTableAdapter

    /**
     * Row headers and cells are kept parallel, so entry i of each describes the invoice at index i
     * of the last non-empty successful reply.
     */
    private val rowHeaders = ArrayList<RowHeaderModel>()
    /**
     * Filled in setManufacturer with nine headers, in the same order as the nine values each row
     * gets in loadInvoices.
     */
    val columnHeaders = ArrayList<ColumnHeaderModel>()
    private val cells = mutableListOf<MutableList<CellModel>>()

    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        // Both casts throw ClassCastException if this controller is paired with another activity
        // or binding type.
        mActivity = activity as UnsettledInvoicesActivity
        mManufacturer = manufacturer as UnsettledInvoicesManufacturer

        mAdapter = UnsettledInvoicesTableAdapter()

        // Before Lollipop the status bar spacer is hidden instead of sized.
        if (mActivity.isLollipop()) {
            mActivity.setupStatusBarSize(mManufacturer.statusBar)
        } else {
            mManufacturer.statusBar.setGone()
        }

        with(mManufacturer.contentContainer) {
            setAdapter(mAdapter)
        }

        // Each header is padded with three spaces on both sides, as each cell value is, so headers
        // and cells share the same padding.
        columnHeaders.add(ColumnHeaderModel("   \u0634\u0645\u0627\u0631\u0647 \u0641\u0627\u06a9\u062a\u0648\u0631   "))
        columnHeaders.add(ColumnHeaderModel("   \u062a\u0627\u0631\u06cc\u062e \u062f\u0631\u062e\u0648\u0627\u0633\u062a   "))
        columnHeaders.add(ColumnHeaderModel("   \u062a\u0627\u0631\u06cc\u062e \u0635\u062f\u0648\u0631   "))
        columnHeaders.add(ColumnHeaderModel("   \u0645\u0628\u0644\u063a \u06a9\u0644   "))
        columnHeaders.add(ColumnHeaderModel("   \u062a\u062e\u0641\u06cc\u0641 \u06a9\u0644   "))
        columnHeaders.add(ColumnHeaderModel("   \u0645\u0628\u0644\u063a \u067e\u0631\u062f\u0627\u062e\u062a\u06cc   "))
        columnHeaders.add(ColumnHeaderModel("   \u0648\u0636\u0639\u06cc\u062a \u0641\u0627\u06a9\u062a\u0648\u0631   "))
        columnHeaders.add(ColumnHeaderModel("   \u0628\u062f\u0647\u06cc   "))
        columnHeaders.add(ColumnHeaderModel("   \u0645\u062f\u062a \u0648\u0635\u0648\u0644   "))

        with(mManufacturer.loadingLayout) {
            // A retry runs the whole load again, starting from the loading state.
            btnRefresh.setOnClickListener { loadInvoices() }
        }

        // Runs last, so the column headers already exist when a reply reaches setAllItems.
        loadInvoices()
    }

    fun loadInvoices() {
        showState(APIResponseStatus.IS_LOADING)
        val body = mActivity.mAPIBodyUtils.unsettledInvoices()
        // The first callback handles a failed call and the second handles a reply. Every path
        // through either one ends in a showState call.
        mActivity.mAPIService.postUnsettledInvoices(body, {
            ErrorUtils.checkExceptionMessage(it, "it", "> ")
            showState(APIResponseStatus.IS_FAILED)
        }, {
            // A null response is shown as a failure, with the retry button.
            if (it == null) showState(APIResponseStatus.IS_FAILED)
            it?.let {
                if (it.isSuccess) {
                    val invoicesList = it.extras

                    // A null or empty list shows the empty layout and leaves the rows from an
                    // earlier load in the adapter.
                    if (invoicesList == null || invoicesList.isEmpty()) {
                        showState(APIResponseStatus.IS_EMPTY)
                    } else {
                        // A reload replaces the rows instead of adding to them.
                        rowHeaders.clear()
                        cells.clear()
                        invoicesList.forEachIndexed { index, model ->
                            val invoiceNo = model.factorNo ?: "-"
                            val requestDate = model.requestDate ?: "-"
                            val issueDate = model.issueDate ?: "-"
                            val totalAmount = ((model.totalPrice ?: "0").toDouble()).formatThousands() + " " + "تومان"
                            val totalDiscount = ((model.totalDiscount ?: "0").toDouble()).formatThousands() + " " + "تومان"
                            val payable = ((model.payable ?: "0").toDouble()).formatThousands() + " " + "تومان"
                            val state = model.status ?: "-"
                            val debt = ((model.debt ?: "0").toDouble()).formatThousands() + " " + "تومان"
                            val receiptPeriod = model.receiptTime ?: "-"

                            // Row labels count from one, so the invoice at index 0 is labelled " 1
                            // ".
                            rowHeaders.add(RowHeaderModel(" ${index + 1} "))

                            // The order here must match columnHeaders, from the invoice number
                            // first to the receipt period ninth.
                            val cellValues = arrayOf(
                                "   $invoiceNo   ", "   $requestDate   ", "   $issueDate   ",
                                "   $totalAmount   ", "   $totalDiscount   ", "   $payable   ",
                                "   $state   ", "   $debt   ", "   $receiptPeriod   "
                            )

                            // One CellModel per value, so every row holds nine cells.
                            cells.add(arrayListOf<CellModel>().apply {
                                cellValues.indices.forEach {
                                    add(CellModel(cellValues[it]))
                                }
                            })
                        }

                        // The data is handed to the adapter before the loading layout is hidden,
                        // so the table is already filled when it shows.
                        mAdapter.setAllItems(columnHeaders, rowHeaders, cells)
                        showState(APIResponseStatus.IS_SUCCESS)
                    }
                } else {
                    // The reply's message is shown as a toast, and the retry layout follows.
                    mActivity.showShortToastNullable(it.message)
                    showState(APIResponseStatus.IS_FAILED)
                }
            }
        })
    }

    /**
     * Only switches views inside loadingLayout. The table itself is not hidden here.
     */
    private fun showState(status: APIResponseStatus) {
        when (status) {
            APIResponseStatus.IS_LOADING -> {
                with(mManufacturer.loadingLayout) {
                    layoutHaveNotNetwork.setGone()
                    loadingRoot.setVisible()
                    loaderPrg.setVisible()
                }
            }
            APIResponseStatus.IS_SUCCESS -> {
                // Hiding the root also hides the progress bar and the message layouts inside it.
                mManufacturer.loadingLayout.loadingRoot.setGone()
            }
            APIResponseStatus.IS_FAILED -> {
                with(mManufacturer.loadingLayout) {
                    loadingRoot.setVisible()
                    loaderPrg.setGone()
                    layoutHaveNotNetwork.setVisible()
                }
            }

            APIResponseStatus.IS_EMPTY -> {
                with(mManufacturer.loadingLayout) {
                    loadingRoot.setVisible()
                    loaderPrg.setGone()
                    layoutHaveNotNetwork.setGone()
                    layoutEmpty.setVisible()
                }
            }
            else -> {}
        }
    }
}
