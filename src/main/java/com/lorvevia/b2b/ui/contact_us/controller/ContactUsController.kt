/*
 * Sets up the contact screen once the activity hands over its binding. It casts the activity and
 * binding, takes the adapter from Koin, gives the adapter the activity, attaches it to the list
 * and starts loading. loadPhones sends the request, and its failure and success callbacks drive
 * updateState, which toggles the shared loading layout. The retry button gets a RetryClickListener
 * that holds this controller.
 */
package com.lorvevia.b2b.ui.contact_us.controller

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.api.APIResponseStatus
import com.lorvevia.b2b.api.model.ContactUsModel
import com.lorvevia.b2b.api.security.SecurityRequestBody
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.databinding.ContactUsManufacturer
import com.lorvevia.b2b.ui.contact_us.ContactUsActivity
import com.lorvevia.b2b.ui.contact_us.adapter.ContactUsAdapter
import listeners.RetryClickListener
import cart2.ErrorUtils
import org.koin.android.ext.android.get

class ContactUsController : CentralController() {

    lateinit var mActivity: ContactUsActivity
    lateinit var mManufacturer: ContactUsManufacturer
    lateinit var mAdapter: ContactUsAdapter

    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        // These casts throw ClassCastException if the controller is paired with a different
        // activity or binding.
        this.mActivity = activity as ContactUsActivity
        this.mManufacturer = manufacturer as ContactUsManufacturer
        this.mAdapter = activity.get<ContactUsAdapter>()
        // mActivity is set here, before the list can bind rows, because the adapter's dialogs and
        // intents read it.
        this.mAdapter.mActivity = this.mActivity
        this.mManufacturer.contactList.adapter = mAdapter
        if (mActivity.isLollipop()) {
            mActivity.setupStatusBarSize(this.mManufacturer.statusBar)
        } else {
            this.mManufacturer.statusBar.setGone()
        }
        this.mManufacturer.loadingLayout.btnRefresh.setOnClickListener(RetryClickListener(this))
        loadPhones()
    }

    internal fun loadPhones() {
        // The loading state is set first, so on a retry the spinner returns and the earlier
        // no-network layout is hidden.
        updateState(APIResponseStatus.IS_LOADING)
        val body: SecurityRequestBody = mActivity.mAPIBodyUtils.contactUs()
        mActivity.mAPIService.postContactUs(
            body,
            { t: Throwable ->
                ErrorUtils.checkExceptionMessage(t, "it", "> ")
                updateState(APIResponseStatus.IS_FAILED)
            },
            {
                if (it != null) {
                    if (it.isSuccess) {
                        // The response extras are cast to the adapter's list type. The state
                        // switches to success only after the values are handed over.
                        mAdapter.addValues(it.extras as List<ContactUsModel>)
                        updateState(APIResponseStatus.IS_SUCCESS)
                        return@postContactUs
                    }
                    // A response that is not a success shows the failure layout and toasts the
                    // server's message.
                    updateState(APIResponseStatus.IS_FAILED)
                    mActivity.showShortToastNullable(it.message)
                }
            }
        )
    }

    /**
     * Each status touches only the views it names, so the outcome depends on the previous state.
     * For example, IS_SUCCESS hides loadingRoot but leaves loaderPrg visible inside it for the
     * next IS_LOADING.
     */
    internal fun updateState(status: APIResponseStatus) {
        when (status) {
            APIResponseStatus.IS_LOADING -> {
                mManufacturer.loadingLayout.loadingRoot.setVisible()
                mManufacturer.loadingLayout.loaderPrg.setVisible()
                mManufacturer.loadingLayout.layoutEmpty.setGone()
                mManufacturer.loadingLayout.layoutHaveNotNetwork.setGone()
            }
            APIResponseStatus.IS_SUCCESS -> {
                mManufacturer.loadingLayout.loadingRoot.setGone()
            }
            // loadingRoot stays visible so the no-network layout and its retry button remain on
            // screen; only the spinner is hidden.
            APIResponseStatus.IS_FAILED -> {
                mManufacturer.loadingLayout.loaderPrg.setGone()
                mManufacturer.loadingLayout.layoutEmpty.setGone()
                mManufacturer.loadingLayout.layoutHaveNotNetwork.setVisible()
            }
            // IS_EMPTY shows the empty layout but leaves loaderPrg in whatever state it was.
            APIResponseStatus.IS_EMPTY -> {
                mManufacturer.loadingLayout.loadingRoot.setVisible()
                mManufacturer.loadingLayout.layoutHaveNotNetwork.setGone()
                mManufacturer.loadingLayout.layoutEmpty.setVisible()
            }
        }
    }
}
