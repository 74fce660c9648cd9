/*
 * Loads the category master list from the API into a list adapter and switches a shared loading
 * overlay between loading, success and failure views. setManufacturer receives the activity and
 * binding, resolves the adapter through Koin, sets up the status bar and retry button, then starts
 * the first load. loadCategoryMasters posts the request and routes each outcome through
 * updateLoadingState. The lateinit fields are filled in setManufacturer before it calls
 * loadCategoryMasters.
 */
package com.lorvevia.b2b.ui.categories.controller

import androidx.databinding.ViewDataBinding
import cart2.ErrorUtils
import com.lorvevia.b2b.api.APIResponseStatus
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.databinding.CategoriesMasterManufacturer
import com.lorvevia.b2b.ui.categories.CategoriesMasterActivity
import com.lorvevia.b2b.ui.categories.adapters.CateMasterAdapter
import listeners.RetryClickListener
import org.koin.android.ext.android.get

class CategoriesMasterController : CentralController() {
    lateinit var activity: CategoriesMasterActivity
    lateinit var manufacturer: CategoriesMasterManufacturer
    lateinit var adapter: CateMasterAdapter


    fun loadCategoryMasters() {
        updateLoadingState(APIResponseStatus.IS_LOADING)
        val mBody = activity.mAPIBodyUtils.categoryMaster()
        // The first lambda handles a request error and the second handles the decoded response. A
        // null response falls through the let and leaves the loading view showing.
        activity.mAPIService.postCateMaster(mBody, {
            ErrorUtils.checkExceptionMessage(it, "it", "> ")
            updateLoadingState(APIResponseStatus.IS_FAILED)
            // todo show error on error message status!
        }, { mAPIResponse ->
            mAPIResponse?.let {
                if (it.isSuccess) {
                    // A successful response with a null or empty extras list counts as a failure,
                    // so the no-network layout appears instead of an empty list.
                    if (it.extras.isNullOrEmpty().not()) {
                        adapter.addValues(it.extras!!)
                        updateLoadingState(APIResponseStatus.IS_SUCCESS)
                    } else
                        updateLoadingState(APIResponseStatus.IS_FAILED)
                } else {
                    activity.showShortToastNullable(mAPIResponse.message)
                    updateLoadingState(APIResponseStatus.IS_FAILED)
                }
            }
        })
    }

    /**
     * Statuses other than the three handled ones change nothing on screen.
     */
    fun updateLoadingState(mStatus: APIResponseStatus) {
        when (mStatus) {
            APIResponseStatus.IS_LOADING -> {
                manufacturer.loadingPage.loadingRoot.setVisible()
                manufacturer.loadingPage.loaderPrg.setVisible()
                manufacturer.loadingPage.layoutHaveNotNetwork.setGone()
            }
            APIResponseStatus.IS_SUCCESS -> {
                manufacturer.loadingPage.loadingRoot.setGone()
            }
            // loadingRoot stays visible so the no-network layout inside it remains on screen.
            APIResponseStatus.IS_FAILED -> {
                manufacturer.loadingPage.loaderPrg.setGone()
                manufacturer.loadingPage.layoutHaveNotNetwork.setVisible()
            }
            else -> {
            }
        }
    }

    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        this.activity = activity as CategoriesMasterActivity
        this.manufacturer = manufacturer as CategoriesMasterManufacturer

        // Koin resolves the adapter by its inferred type. It is assigned before
        // loadCategoryMasters runs, because that method's success branch adds values to it.
        adapter = this.activity.get()
        adapter.mActivity = this.activity
        this.manufacturer.masterList.adapter = adapter

        if (this.activity.isLollipop()) {
            this.activity.setupStatusBarSize(this.manufacturer.statusBar)
        } else {
            this.manufacturer.statusBar.setGone()
        }

        // The retry listener receives this controller itself rather than a separate callback.
        this.manufacturer.loadingPage.btnRefresh.setOnClickListener(RetryClickListener(this))
        loadCategoryMasters()
    }

}
