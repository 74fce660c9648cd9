/*
 * Hosts the cart screen. Once the layout is bound, it wires the view-model controller to the
 * activity, the binding and an injected CartAdapter, and it sizes or hides the status-bar spacer.
 * It also subscribes the controller to the database's live cart list, so cart changes reach it.
 */
package com.lorvevia.b2b.ui.cart

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.databinding.CartManufacturer
import com.lorvevia.b2b.ui.cart.adapter.CartAdapter
import com.lorvevia.b2b.ui.cart.controller.CartController
import observer.CartChangeObserver
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class CartActivity : CentralActivity<ViewDataBinding>() {
    private val controller: CartController by viewModel()
    override fun viewAttached(binding: ViewDataBinding) {
        val manufacturer = binding as CartManufacturer
        with(controller) {
            mActivity = this@CartActivity
            mManufacturer = manufacturer
            mAdapter = get<CartAdapter>()
            mAdapter.mActivity = mActivity
            mManufacturer.cartList.adapter = mAdapter
            if (mActivity.isLollipop())
                mActivity.setupStatusBarSize(mManufacturer.statusBar)
            else
                mManufacturer.statusBar.setGone()
            // The observer is bound to the activity lifecycle, so cart updates stop arriving after
            // the activity is destroyed.
            mActivity.mDBController.cartsInLive.observe(mActivity, CartChangeObserver(this))
        }
        manufacturer.apply {
            controller = this@CartActivity.controller
        }
    }

    override fun layout(): Int = R.layout.activity_cart
}
