/*
 * Runs the screen that lists the products of one child category. setManufacturer must run first.
 * It stores the activity and binding, gets a CateChildDetailAdapter from Koin, attaches the
 * adapter to the list and connects the retry button. fetchChildDetail then posts categorySn,
 * passes the rows it gets back to the adapter and reports progress through showStatus, which
 * switches the loading overlay between its spinner, hidden and failure states.
 */
package com.lorvevia.b2b.ui.categories.controller

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import cart2.ErrorUtils
import com.lorvevia.b2b.api.APIResponse
import com.lorvevia.b2b.api.APIResponseStatus
import com.lorvevia.b2b.api.model.ChildDetailCategoryModel
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.databinding.CategoriesChildDetailManufacturer
import com.lorvevia.b2b.ui.categories.CategoriesChildDetailActivity
import com.lorvevia.b2b.ui.categories.adapters.CateChildDetailAdapter
import listeners.RetryClickListener
import org.koin.android.ext.android.getKoin

class CategoriesChildDetailController : CentralController() {

    lateinit var mCateChildDetailAdapter: CateChildDetailAdapter
    lateinit var mManufacturer: CategoriesChildDetailManufacturer
    /**
     * An empty value means no category has been chosen yet, and fetchChildDetail returns without
     * making a request while it stays empty.
     */
    var categorySn: String = ""
    lateinit var mActivity: CategoriesChildDetailActivity

    override fun setManufacturer(
        activity: CentralActivity<*>,
        manufacturer: ViewDataBinding
    ) {

        mActivity = activity as CategoriesChildDetailActivity
        mManufacturer = manufacturer as CategoriesChildDetailManufacturer

        // The adapter uses mActivity to start product screens, so it is set before the adapter is
        // attached to the list.
        mCateChildDetailAdapter = mActivity.getKoin().get<CateChildDetailAdapter>().apply {
            mActivity = this@CategoriesChildDetailController.mActivity
        }

        with(mManufacturer) {

            with(childDetailList) {
                layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                adapter = mCateChildDetailAdapter
            }

            // Below Lollipop the status bar spacer is hidden instead of sized.
            if (mActivity.isLollipop())
                mActivity.setupStatusBarSize(statusBar)
            else
                statusBar.setGone()
            loadingPage.btnRefresh.setOnClickListener(RetryClickListener(this@CategoriesChildDetailController))
        }
    }

    fun fetchChildDetail() {
        if (categorySn == "") return
        showStatus(APIResponseStatus.IS_LOADING)

        val body = mActivity.mAPIBodyUtils.categoryChildDetail(categorySn)
        // The first lambda handles a failed call. It logs the error and shows the failure view.
        mActivity.mAPIService.postCateChildDetail(body, {
            ErrorUtils.checkExceptionMessage(it, "it", "> ")
            showStatus(APIResponseStatus.IS_FAILED)
        }, { response: APIResponse<List<ChildDetailCategoryModel>>? ->
            response?.let {
                if (it.isSuccess) {
                    // A successful reply with no rows counts as a failure, so the failure view
                    // appears instead of an empty list.
                    if (response.extras.isNullOrEmpty()) showStatus(APIResponseStatus.IS_FAILED)
                    else {
                        mCateChildDetailAdapter.addValues(response.extras)
                        showStatus(APIResponseStatus.IS_SUCCESS)
                    }
                } else {
                    mActivity.showShortToastNullable(it.message)
                    showStatus(APIResponseStatus.IS_FAILED)
                }
            }
        })
    }

    fun showStatus(status: APIResponseStatus) {
        when (status) {
            APIResponseStatus.IS_LOADING -> {
                mManufacturer.loadingPage.loadingRoot.setVisible()
                mManufacturer.loadingPage.loaderPrg.setVisible()
                mManufacturer.loadingPage.layoutHaveNotNetwork.setGone()
            }
            APIResponseStatus.IS_SUCCESS -> {
                mManufacturer.loadingPage.loadingRoot.setGone()
            }
            // On failure loadingRoot stays visible, and the spinner is replaced by
            // layoutHaveNotNetwork.
            APIResponseStatus.IS_FAILED -> {
                mManufacturer.loadingPage.loaderPrg.setGone()
                mManufacturer.loadingPage.layoutHaveNotNetwork.setVisible()
            }
            else -> {
            }
        }
    }
}
