/*
 * Loads the products of one category and keeps the loading page of MoreProductManufacturer in step
 * with the request. setManufacturer must run first: it stores the activity and binding, gets the
 * adapter from Koin, attaches it to moreList and sets a RetryClickListener on btnRefresh, and
 * loadProducts and showStatus use those lateinit fields. loadProducts shows loading, then posts
 * the body built from categorySn and maps the outcome to a status. A failure callback or an
 * unsuccessful response gives IS_FAILED, and a successful response with null or empty extras gives
 * IS_EMPTY. One with extras adds them to the adapter and gives IS_SUCCESS.
 */
package com.lorvevia.b2b.ui.more.controller

import androidx.databinding.ViewDataBinding
import cart2.ErrorUtils.checkExceptionMessage
import com.lorvevia.b2b.api.APIResponseStatus
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.databinding.MoreProductManufacturer
import com.lorvevia.b2b.ui.more.MoreProductActivity
import com.lorvevia.b2b.ui.more.adapter.MoreProductAdapter
import listeners.RetryClickListener
import org.koin.android.ext.android.get

class MoreProductController : CentralController(){
    lateinit var activity: MoreProductActivity
    private lateinit var manufacturer: MoreProductManufacturer
    private lateinit var adapter: MoreProductAdapter

    /**
     * Requests are skipped only while this is exactly "-1". The activity overwrites it with the
     * intent value, or with an empty string when that extra is missing.
     */
    var categorySn = "-1"

    fun loadProducts() {
        if (categorySn == "-1")
            return

        showStatus(APIResponseStatus.IS_LOADING)
        val body = activity.mAPIBodyUtils.moreProduct(categorySn)
        activity.mAPIService.postMoreProduct(body, {
            checkExceptionMessage(it, "it", "> ")
            showStatus(APIResponseStatus.IS_FAILED)
        }, {
            if (it == null) return@postMoreProduct

            if (it.isSuccess) {
                if (it.extras.isNullOrEmpty())
                    showStatus(APIResponseStatus.IS_EMPTY)
                else {
                    if(it.extras.isNotEmpty()) {
                        adapter.addValues(it.extras!!)
                        showStatus(APIResponseStatus.IS_SUCCESS)
                    }
                    else
                        showStatus(APIResponseStatus.IS_FAILED)
                }
            } else {
                activity.showShortToastNullable(it.message)
                showStatus(APIResponseStatus.IS_FAILED)
            }
        })
    }

    /**
     * Only toggles the loading page. IS_FAILED does not touch loadingRoot, which stays visible
     * from IS_LOADING. IS_SUCCESS hides the whole page.
     */
    private fun showStatus(status: APIResponseStatus) {
        when(status){
            APIResponseStatus.IS_LOADING -> {
                manufacturer.loadingPage.loadingRoot.setVisible()
                manufacturer.loadingPage.loaderPrg.setVisible()
                manufacturer.loadingPage.layoutEmpty.setGone()
                manufacturer.loadingPage.layoutHaveNotNetwork.setGone()
            }
            APIResponseStatus.IS_EMPTY -> {
                // loadingRoot is made visible again because an earlier IS_SUCCESS may have hidden
                // it.
                manufacturer.loadingPage.loadingRoot.setVisible()
                manufacturer.loadingPage.loaderPrg.setGone()
                manufacturer.loadingPage.layoutHaveNotNetwork.setGone()
                manufacturer.loadingPage.layoutEmpty.setVisible()

            }
            APIResponseStatus.IS_FAILED -> {
                manufacturer.loadingPage.loaderPrg.setGone()
                manufacturer.loadingPage.layoutEmpty.setGone()
                manufacturer.loadingPage.layoutHaveNotNetwork.setVisible()
            }
            APIResponseStatus.IS_SUCCESS -> {
                manufacturer.loadingPage.loadingRoot.setGone()
            }
            else -> {}
        }
    }

    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        // Both casts throw ClassCastException if the controller is given another activity or
        // binding type.
        this.activity = activity as MoreProductActivity
        this.manufacturer = manufacturer as MoreProductManufacturer
        // The adapter is resolved through Koin from the activity, and mActivity is set so that
        // onItemClick can start ProductActivity from it.
        adapter = activity.get()
        adapter.mActivity = activity

        if (activity.isLollipop())
            activity.setupStatusBarSize(this.manufacturer.statusBar)
        else
            this.manufacturer.statusBar.setGone()

        this.manufacturer.loadingPage.btnRefresh.setOnClickListener(RetryClickListener(this))
        this.manufacturer.moreList.adapter = adapter
    }
}
