/*
 * Runs the cheques screen: setManufacturer takes the activity and its binding, attaches a
 * Koin-supplied adapter to the list, wires the refresh button and starts the first load.
 * loadCheques posts a request body built by the activity and sends each outcome to
 * updateLayoutState, which toggles the loading layout's views. A successful response with items
 * fills the adapter. setManufacturer must run first, because the lateinit fields it sets are read
 * by both other methods.
 */
package com.lorvevia.b2b.ui.cheques.controller

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.api.APIResponseStatus
import com.lorvevia.b2b.api.APIResponseStatus.IS_EMPTY
import com.lorvevia.b2b.api.APIResponseStatus.IS_FAILED
import com.lorvevia.b2b.api.APIResponseStatus.IS_LOADING
import com.lorvevia.b2b.api.APIResponseStatus.IS_SUCCESS
import com.lorvevia.b2b.api.security.SecurityRequestBody
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.printNetworkError
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.databinding.ChequesManufacturer
import com.lorvevia.b2b.ui.cheques.ChequesActivity
import com.lorvevia.b2b.ui.cheques.adapter.ChequesAdapter
import org.koin.android.ext.android.get

class ChequesController : CentralController() {

    lateinit var mActivity: ChequesActivity
    lateinit var mManufacturer: ChequesManufacturer
    lateinit var mAdapter: ChequesAdapter

    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        // Both casts throw ClassCastException if another activity or binding type is passed in.
        this.mActivity = activity as ChequesActivity
        this.mManufacturer = manufacturer as ChequesManufacturer
        mAdapter = activity.get<ChequesAdapter>()

        // The adapter gets its activity reference before it is attached to the list.
        mAdapter.mActivity = mActivity
        mManufacturer.chequesList.adapter = mAdapter
        // On Lollipop and later the status bar spacer is sized by the activity; on older versions
        // it is hidden.
        if (mActivity.isLollipop()) mActivity.setupStatusBarSize(mManufacturer.statusBar) else mManufacturer.statusBar.setGone()
        // Refresh reruns the whole load, starting again from the loading state.
        mManufacturer.loadingLayout.btnRefresh.setOnClickListener { loadCheques() }
        loadCheques()
    }

    // Loads the cheque list and shows the matching loading-layout state.
    fun loadCheques() {
        updateLayoutState(IS_LOADING)
        val body: SecurityRequestBody = mActivity.mAPIBodyUtils.cheques()

        // The first lambda handles a network error; the trailing lambda handles the parsed
        // response.
        mActivity.mAPIService.postCheques(body, {
            it.printNetworkError()
            updateLayoutState(IS_FAILED)
        }) {
            if (it != null) {
                if (it.isSuccess) {
                    val extras = it.extras
                    // A successful response with null or empty extras shows the empty view and
                    // leaves the adapter untouched.
                    if (extras.isNullOrEmpty()) updateLayoutState(IS_EMPTY)
                    else {
                        // The adapter is filled before the loading layout is hidden.
                        mAdapter.addValues(extras)
                        updateLayoutState(IS_SUCCESS)
                    }
                } else {
                    // A response marked unsuccessful shows the failed state, then shows its
                    // message as a short toast.
                    updateLayoutState(IS_FAILED)
                    mActivity.showShortToastNullable(it.message)
                }
            } else updateLayoutState(IS_FAILED)
        }
    }


    /**
     * IS_FAILED leaves loadingRoot as it is and relies on loadCheques having shown it through
     * IS_LOADING first; other statuses change nothing.
     */
    fun updateLayoutState(layoutState: APIResponseStatus) {
        // Statuses not listed here fall to the empty else branch and change no views.
        when (layoutState) {
            IS_LOADING -> {
                mManufacturer.loadingLayout.loadingRoot.setVisible()
                mManufacturer.loadingLayout.loaderPrg.setVisible()
                mManufacturer.loadingLayout.layoutEmpty.setGone()
                mManufacturer.loadingLayout.layoutHaveNotNetwork.setGone()
            }
            IS_SUCCESS -> {
                mManufacturer.loadingLayout.loadingRoot.setGone()
            }
            IS_FAILED -> {
                mManufacturer.loadingLayout.loaderPrg.setGone()
                mManufacturer.loadingLayout.layoutEmpty.setGone()
                mManufacturer.loadingLayout.layoutHaveNotNetwork.setVisible()
            }
            IS_EMPTY -> {
                mManufacturer.loadingLayout.loadingRoot.setVisible()
                mManufacturer.loadingLayout.loaderPrg.setGone()
                mManufacturer.loadingLayout.layoutHaveNotNetwork.setGone()
                mManufacturer.loadingLayout.layoutEmpty.setVisible()
            }
            else -> {
            }
        }
    }
}
