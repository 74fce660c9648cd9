/*
 * Runs the purchase history screen. setManufacturer casts and stores the activity and binding,
 * takes an adapter from Koin, attaches it to the list, wires the refresh button and starts a load.
 * loadPurchaseHistory posts a request and sends the outcome to showState. showState toggles the
 * children of the binding's loading layout for the loading, failed, empty and success states. All
 * three methods share the lateinit fields, so setManufacturer must run first.
 */
package com.lorvevia.b2b.ui.purchase_history.controller

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.api.APIResponseStatus
import cart2.ErrorUtils
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.databinding.PurchaseHistoryManufacturer
import com.lorvevia.b2b.ui.purchase_history.PurchaseHistoryActivity
import com.lorvevia.b2b.ui.purchase_history.adapter.PurchaseHistoryAdapter
import org.koin.android.ext.android.getKoin

@Suppress("MemberVisibilityCanBePrivate")
class PurchaseHistoryController :
    CentralController() {


    // > members
    lateinit var mActivity: PurchaseHistoryActivity
    /**
     * Set only in setManufacturer, so reading it earlier, for example through showState, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mManufacturer: PurchaseHistoryManufacturer
    lateinit var mAdapter: PurchaseHistoryAdapter
    // <

    // >> methodes
    fun loadPurchaseHistory() {
        // TODO: 1- show loader
        showState(APIResponseStatus.IS_LOADING)

        // TODO: 2- make api call
        val body = mActivity.mAPIBodyUtils.purchaseHistory()
        // Every branch of both callbacks ends in a showState call, so the progress bar does not
        // stay up after a response or an error.
        mActivity.mAPIService.postPurchaseHistory(
            body,
            onError = {
                ErrorUtils.checkExceptionMessage(it, "it", "> ")
                showState(APIResponseStatus.IS_FAILED)
            },
            onSuccess = {
                if (it != null) {
                    // A non-null response with isSuccess false counts as a failure: its message is
                    // shown as a toast and the no-network layout appears.
                    if (it.isSuccess) {
                        val list = it.extras
                        // Null and empty extras both show the empty layout, and the labelled
                        // return leaves the lambda before the adapter is touched.
                        if (list.isNullOrEmpty()) {
                            showState(APIResponseStatus.IS_EMPTY)
                            return@postPurchaseHistory
                        }
                        mAdapter.addValues(list)
                        showState(APIResponseStatus.IS_SUCCESS)
                    } else {
                        mActivity.showShortToast(it.message)
                        showState(APIResponseStatus.IS_FAILED)
                    }
                } else showState(APIResponseStatus.IS_FAILED)
            }
        )
    }

    @Suppress("DEPRECATION")
    fun showState(state: APIResponseStatus) {
        // No branch sets every view: IS_SUCCESS only hides loadingRoot and leaves its children as
        // earlier states set them, and any other status falls into the else branch and changes
        // nothing.
        when (state) {
            // Hides the error and empty layouts first, so a refresh after a failed or empty result
            // shows only the progress bar.
            APIResponseStatus.IS_LOADING -> {
                mManufacturer
                    .loadingLayout
                    .layoutHaveNotNetwork.setGone()
                mManufacturer
                    .loadingLayout
                    .layoutEmpty.setGone()
                mManufacturer
                    .loadingLayout
                    .loadingRoot.setVisible()
                mManufacturer
                    .loadingLayout
                    .loaderPrg.setVisible()
            }
            APIResponseStatus.IS_SUCCESS -> {
                mManufacturer
                    .loadingLayout
                    .loadingRoot.setGone()
            }
            // The root stays visible with the progress bar hidden, which keeps btnRefresh in the
            // same loading layout available for a retry.
            APIResponseStatus.IS_FAILED -> {
                mManufacturer
                    .loadingLayout
                    .loadingRoot.setVisible()
                mManufacturer
                    .loadingLayout
                    .loaderPrg.setGone()
                mManufacturer
                    .loadingLayout
                    .layoutEmpty.setGone()
                mManufacturer
                    .loadingLayout
                    .layoutHaveNotNetwork.setVisible()
            }
            // This reuses the root, hiding the progress bar and the no-network layout and showing
            // the empty layout.
            APIResponseStatus.IS_EMPTY -> {
                mManufacturer
                    .loadingLayout
                    .loadingRoot.setVisible()
                mManufacturer
                    .loadingLayout
                    .loaderPrg.setGone()
                mManufacturer
                    .loadingLayout
                    .layoutHaveNotNetwork.setGone()
                mManufacturer
                    .loadingLayout
                    .layoutEmpty.setVisible()
            }
            else -> {
            }
        }
    }
    // <<

    // >> overrides
    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        // Either cast throws ClassCastException if another activity or binding type is passed in.
        mActivity = activity as PurchaseHistoryActivity
        mManufacturer = manufacturer as PurchaseHistoryManufacturer
        // The adapter is resolved from Koin and given the activity before it is attached to the
        // list.
        mAdapter = mActivity.getKoin().get()
        mAdapter.mActivity = mActivity
        // the status bar spacer is only sized on devices that draw behind it
        if (mActivity.isLollipop())
            mActivity.setupStatusBarSize(mManufacturer.statusBar)
        else
            mManufacturer.statusBar.setGone()
        mManufacturer.contentContainer.adapter = mAdapter
        // Each tap reruns the whole load and starts again from the loading state.
        mManufacturer.loadingLayout.btnRefresh.setOnClickListener { loadPurchaseHistory() }
        // This call must come last, because loadPurchaseHistory and showState read every lateinit field set
        // above.
        loadPurchaseHistory()
    }
    // <<
}
